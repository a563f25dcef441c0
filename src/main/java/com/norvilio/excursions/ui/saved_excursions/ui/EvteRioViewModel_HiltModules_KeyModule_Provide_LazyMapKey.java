package com.norvilio.excursions.ui.saved_excursions.ui;

public final class EvteRioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal EvteRioViewModel's fully qualified name, because lookups use this string
   * key.
   */
  public static String lazyClassKeyName = "com.norvilio.excursions.ui.saved_excursions.ui.EvteRioViewModel";

  static EvteRioViewModel keepFieldType;
}

package com.norvilio.excursions.ui.visited_excursions.ui;

public final class BridaVikViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal BridaVikViewModel's fully qualified name, because lookups use this string
   * key.
   */
  public static String lazyClassKeyName = "com.norvilio.excursions.ui.visited_excursions.ui.BridaVikViewModel";

  static BridaVikViewModel keepFieldType;
}

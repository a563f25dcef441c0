/*
 * Records, as a string, the class name used as the lazy key for BindsModule's map entry.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui;

public final class ExcursionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionViewModel";

  static ExcursionViewModel keepFieldType;
}

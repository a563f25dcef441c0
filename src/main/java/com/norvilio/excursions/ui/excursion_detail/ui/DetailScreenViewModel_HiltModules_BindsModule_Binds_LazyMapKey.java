/*
 * Records, as a string, the class name used as the lazy key for BindsModule's map entry.
 */
package com.norvilio.excursions.ui.excursion_detail.ui;

public final class DetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenViewModel";

  static DetailScreenViewModel keepFieldType;
}

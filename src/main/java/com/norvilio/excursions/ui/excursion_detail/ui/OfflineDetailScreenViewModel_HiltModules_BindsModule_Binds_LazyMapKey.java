/*
 * Records, as a string, the class name used as the lazy key for BindsModule's map entry in this
 * registration.
 */
package com.norvilio.excursions.ui.excursion_detail.ui;

public final class OfflineDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.excursions.ui.excursion_detail.ui.OfflineDetailScreenViewModel";

  static OfflineDetailScreenViewModel keepFieldType;
}

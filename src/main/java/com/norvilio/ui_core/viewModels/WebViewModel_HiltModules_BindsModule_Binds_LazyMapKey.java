/*
 * Keeps the BindsModule key as the class's qualified name, with a typed field.
 */
package com.norvilio.ui_core.viewModels;

public final class WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.ui_core.viewModels.WebViewModel";

  static WebViewModel keepFieldType;
}

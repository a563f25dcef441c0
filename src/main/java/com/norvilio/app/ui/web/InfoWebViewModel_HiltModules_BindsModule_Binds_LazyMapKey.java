/*
 * Holds the BindsModule entry key, which must equal InfoWebViewModel's fully qualified class name.
 */
package com.norvilio.app.ui.web;

public final class InfoWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InfoWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.web.InfoWebViewModel";
}

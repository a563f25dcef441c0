/*
 * Holds the fully qualified MainContentViewModel class name used as this binding's lazy map key.
 */
package com.norvilio.app.ui;

public final class MainContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.MainContentViewModel";
}

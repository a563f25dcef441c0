/*
 * Holds the MainContentViewModel class name that keys the KeyModule entry.
 */
package com.norvilio.app.ui;

public final class MainContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.MainContentViewModel";
}

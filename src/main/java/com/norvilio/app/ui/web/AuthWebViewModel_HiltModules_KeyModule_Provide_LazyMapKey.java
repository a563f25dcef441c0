/*
 * Holds the key string for the KeyModule entry, matching AuthWebViewModel's full class name.
 */
package com.norvilio.app.ui.web;

public final class AuthWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthWebViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.app.ui.web.AuthWebViewModel";
}

/*
 * Stores the same class-name string key for the KeyModule binding, next to a field typed with the
 * view model class.
 */
package com.norvilio.auth.ui.prelogin;

public final class FullScreenPreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel";

  static FullScreenPreLoginViewModel keepFieldType;
}

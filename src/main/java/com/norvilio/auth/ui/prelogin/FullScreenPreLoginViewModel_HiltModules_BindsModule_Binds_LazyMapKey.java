/*
 * Keeps the view model's fully qualified name as a string map key, with a field whose declared
 * type is that class.
 */
package com.norvilio.auth.ui.prelogin;

public final class FullScreenPreLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.norvilio.auth.ui.prelogin.FullScreenPreLoginViewModel";

  static FullScreenPreLoginViewModel keepFieldType;
}

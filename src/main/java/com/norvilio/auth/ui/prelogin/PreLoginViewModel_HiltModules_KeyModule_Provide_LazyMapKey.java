/*
 * Gives the KeyModule binding its class-name string key, alongside a field typed with
 * PreLoginViewModel.
 */
package com.norvilio.auth.ui.prelogin;

public final class PreLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.norvilio.auth.ui.prelogin.PreLoginViewModel";

  static PreLoginViewModel keepFieldType;
}

/*
 * Holds the binds entry's lazy key as a class-name string, plus a LoginViewModel-typed field.
 */
package com.norvilio.auth.ui.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.auth.ui.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}

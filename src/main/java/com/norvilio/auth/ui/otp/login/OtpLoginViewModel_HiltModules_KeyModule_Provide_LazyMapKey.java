/*
 * Holds the key entry's lazy key as a class-name string and an OtpLoginViewModel-typed field.
 */
package com.norvilio.auth.ui.otp.login;

public final class OtpLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.auth.ui.otp.login.OtpLoginViewModel";

  static OtpLoginViewModel keepFieldType;
}

/*
 * Holds the key entry's lazy key as a class-name string and an OtpRegisterViewModel-typed field.
 */
package com.norvilio.auth.ui.otp.register;

public final class OtpRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.auth.ui.otp.register.OtpRegisterViewModel";

  static OtpRegisterViewModel keepFieldType;
}

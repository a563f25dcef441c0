/*
 * Provides the KeyModule entry's class-name string key, plus a field typed as
 * RegistrationViewModel.
 */
package com.norvilio.auth.ui.registration;

public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.norvilio.auth.ui.registration.RegistrationViewModel";

  static RegistrationViewModel keepFieldType;
}

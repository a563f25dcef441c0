/*
 * Holds the class-name string that serves as the map key for the BindsModule binding, and this
 * string must equal SetPasswordViewModel's fully qualified name.
 */
package com.norvilio.auth.ui.set_new_password;

public final class SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.auth.ui.set_new_password.SetPasswordViewModel";

  @SuppressWarnings({
    "unused",
    "UnusedVariable"
  })
  static SetPasswordViewModel keepFieldType;
}

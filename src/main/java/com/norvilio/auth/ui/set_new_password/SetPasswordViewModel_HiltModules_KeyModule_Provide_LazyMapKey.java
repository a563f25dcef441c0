/*
 * Holds the class-name string that keys the KeyModule entry, the same string that keys the
 * BindsModule entry, so both maps refer to one view model.
 */
package com.norvilio.auth.ui.set_new_password;

public final class SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.auth.ui.set_new_password.SetPasswordViewModel";

  @SuppressWarnings({
    "unused",
    "UnusedVariable"
  })
  static SetPasswordViewModel keepFieldType;
}

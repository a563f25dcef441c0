/*
 * Stores AccountSettingsViewModel's fully qualified name as the string form of the KeyModule lazy
 * map key.
 */
package com.norvilio.mycard.settings.account;

public final class AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.mycard.settings.account.AccountSettingsViewModel";
}

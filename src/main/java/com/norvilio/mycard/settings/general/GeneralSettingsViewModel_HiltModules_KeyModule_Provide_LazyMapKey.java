/*
 * Stores GeneralSettingsViewModel's fully qualified name as the string form of the KeyModule lazy
 * map key.
 */
package com.norvilio.mycard.settings.general;

public final class GeneralSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GeneralSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.mycard.settings.general.GeneralSettingsViewModel";
}

/*
 * Holds RenewCardViewModel's fully qualified class name as the map key string for BindsModule's
 * binding.
 */
package com.norvilio.shop.ui.renewcard.ui;

public final class RenewCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel";

  static RenewCardViewModel keepFieldType;
}

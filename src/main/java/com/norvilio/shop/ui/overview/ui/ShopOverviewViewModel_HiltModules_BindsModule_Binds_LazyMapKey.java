/*
 * Holds ShopOverviewViewModel's fully qualified class name as the map key string for BindsModule's
 * binding.
 */
package com.norvilio.shop.ui.overview.ui;

public final class ShopOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel";

  static ShopOverviewViewModel keepFieldType;
}

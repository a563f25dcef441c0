/*
 * Holds ShopSummaryViewModel's fully qualified class name as the map key string for KeyModule's
 * provide binding.
 */
package com.norvilio.shop.ui.summary.ui;

public final class ShopSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel";

  static ShopSummaryViewModel keepFieldType;
}

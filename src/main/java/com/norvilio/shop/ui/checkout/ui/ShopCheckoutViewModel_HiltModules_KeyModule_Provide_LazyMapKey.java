/*
 * Holds the string name used as the lazy class key for the KeyModule map entry.
 */
package com.norvilio.shop.ui.checkout.ui;

public final class ShopCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Refers to the view model by its type, while the key below is only a string.
   */
  static ShopCheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel";
}

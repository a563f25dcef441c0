/*
 * Holds the string name used as the lazy class key for the KeyModule map entry.
 */
package com.norvilio.shop.ui.checkoutlogin;

public final class ShopCheckoutLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Refers to the view model by its type, while the key below is only a string.
   */
  static ShopCheckoutLoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel";
}

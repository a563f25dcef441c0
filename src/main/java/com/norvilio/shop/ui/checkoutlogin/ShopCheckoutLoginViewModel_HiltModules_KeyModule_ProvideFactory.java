/*
 * Exposes KeyModule's true flag to Dagger as a Factory<Boolean>. get and provide both delegate to
 * KeyModule.provide. create always returns the same shared instance, which is built the first time
 * it is accessed through the holder class's static initialiser.
 */
package com.norvilio.shop.ui.checkoutlogin;

import dagger.internal.Factory;

public final class ShopCheckoutLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopCheckoutLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopCheckoutLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShopCheckoutLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCheckoutLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

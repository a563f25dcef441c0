/*
 * Exposes KeyModule's true flag to Dagger as a Factory<Boolean>. get and provide both delegate to
 * KeyModule.provide. create always returns a single shared instance, which is built on first
 * access through the holder class's static initialiser.
 */
package com.norvilio.shop.ui.checkout.ui;

import dagger.internal.Factory;

public final class ShopCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopCheckoutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShopCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

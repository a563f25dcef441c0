/*
 * Dagger factory for KeyModule's boolean entry. get() and the static provide() both forward to
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.norvilio.shop.ui.summary.ui;

import dagger.internal.Factory;

public final class ShopSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use, so INSTANCE is built at the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final ShopSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

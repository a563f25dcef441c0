/*
 * Exposes KeyModule's boolean as a Dagger factory. get() boxes provide(), which forwards to
 * KeyModule.provide() and so always yields true. create() returns one shared instance from a
 * nested holder class that the JVM initialises on first use.
 */
package com.norvilio.mycard.purchases.detail;

import dagger.internal.Factory;

public final class PurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

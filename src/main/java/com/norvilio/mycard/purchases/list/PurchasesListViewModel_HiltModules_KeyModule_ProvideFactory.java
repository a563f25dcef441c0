/*
 * Exposes KeyModule's constant true flag as a Factory of Boolean, backed by one shared instance.
 */
package com.norvilio.mycard.purchases.list;

import dagger.internal.Factory;

public final class PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchasesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder only when create first touches it, so the single
   * instance is made lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

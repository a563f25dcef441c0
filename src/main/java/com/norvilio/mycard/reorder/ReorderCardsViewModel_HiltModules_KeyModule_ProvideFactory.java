/*
 * Exposes KeyModule's constant true flag as a Factory of Boolean, backed by one shared instance.
 */
package com.norvilio.mycard.reorder;

import dagger.internal.Factory;

public final class ReorderCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReorderCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReorderCardsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first reads it, so the single instance is
   * built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final ReorderCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReorderCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

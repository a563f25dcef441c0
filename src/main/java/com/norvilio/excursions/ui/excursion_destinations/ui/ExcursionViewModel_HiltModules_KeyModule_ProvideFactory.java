/*
 * Supplies KeyModule's Boolean map value to Dagger. Both get() and the static provide() delegate
 * to KeyModule.provide(), so every call yields true.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui;

import dagger.internal.Factory;

public final class ExcursionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExcursionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExcursionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final ExcursionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcursionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

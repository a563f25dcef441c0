/*
 * Exposes KeyModule's boolean map entry as a Factory, and both get and provide delegate to
 * KeyModule.provide.
 */
package com.norvilio.excursions.ui.saved_excursions.ui;

import dagger.internal.Factory;

public final class EvteRioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EvteRioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EvteRioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized the first time INSTANCE is read, so create lazily returns one
   * shared factory, and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final EvteRioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EvteRioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

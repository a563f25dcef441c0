/*
 * Supplies the KeyModule flag through one shared factory instance that delegates to
 * KeyModule.provide() and boxes its true result as a Boolean.
 */
package com.norvilio.ui_core.viewModels;

import dagger.internal.Factory;

public final class FullscreenWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullscreenWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullscreenWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create() first runs, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final FullscreenWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullscreenWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

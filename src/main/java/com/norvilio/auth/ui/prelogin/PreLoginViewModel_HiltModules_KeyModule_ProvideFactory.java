/*
 * Presents KeyModule's constant true marker as a Dagger Boolean factory. Both get() and provide()
 * simply forward to KeyModule.
 */
package com.norvilio.auth.ui.prelogin;

import dagger.internal.Factory;

public final class PreLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, lazily, when create() first loads this nested holder class.
   */
  private static final class InstanceHolder {
    static final PreLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's constant true flag as a Dagger Factory. get() and provide() both delegate to
 * KeyModule.provide().
 */
package com.norvilio.auth.ui.prelogin;

import dagger.internal.Factory;

public final class FullScreenPreLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullScreenPreLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullScreenPreLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE once, the first time create() touches this holder class, so every
   * caller shares one factory.
   */
  private static final class InstanceHolder {
    static final FullScreenPreLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenPreLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

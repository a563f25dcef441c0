/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always yields true. The factory
 * has no state, so create returns one shared instance that InstanceHolder builds on first use.
 */
package com.norvilio.mycard.sharecard.unregistered;

import dagger.internal.Factory;

public final class SendInviteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendInviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendInviteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class only when create first touches INSTANCE, so the shared
   * factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final SendInviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendInviteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

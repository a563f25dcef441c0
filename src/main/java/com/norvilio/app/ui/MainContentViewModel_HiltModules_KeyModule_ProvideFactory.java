/*
 * Supplies the Boolean entry that KeyModule registers for MainContentViewModel. Because provide()
 * always returns true, a single shared factory serves every caller.
 */
package com.norvilio.app.ui;

import dagger.internal.Factory;

public final class MainContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating that single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final MainContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

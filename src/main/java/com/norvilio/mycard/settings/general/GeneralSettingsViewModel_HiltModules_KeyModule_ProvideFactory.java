/*
 * Exposes KeyModule.provide as a Factory of Boolean, where get boxes the true result and create
 * always returns one shared instance.
 */
package com.norvilio.mycard.settings.general;

import dagger.internal.Factory;

public final class GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeneralSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built on first access, and the JVM initializes this class
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    static final GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

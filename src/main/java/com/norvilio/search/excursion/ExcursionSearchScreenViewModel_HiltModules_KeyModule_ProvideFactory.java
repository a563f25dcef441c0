/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so get always returns true. The
 * factory has no fields, so create hands back one shared instance that InstanceHolder builds
 * lazily.
 */
package com.norvilio.search.excursion;

import dagger.internal.Factory;

public final class ExcursionSearchScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExcursionSearchScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExcursionSearchScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created by the JVM only when create first reads it, and it is never
   * created more than once.
   */
  private static final class InstanceHolder {
    static final ExcursionSearchScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcursionSearchScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

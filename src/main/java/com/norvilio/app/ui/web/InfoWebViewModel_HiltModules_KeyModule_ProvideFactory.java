/*
 * Turns KeyModule.provide() into a Boolean Factory. get() returns true each time, and create()
 * returns one shared instance.
 */
package com.norvilio.app.ui.web;

import dagger.internal.Factory;

public final class InfoWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InfoWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfoWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder is first used, on the first create() call.
   */
  private static final class InstanceHolder {
    static final InfoWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

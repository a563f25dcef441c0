/*
 * Exposes KeyModule's boolean as a Dagger factory. get() boxes provide(), which forwards to
 * KeyModule.provide() and so always yields true. create() returns one shared instance from a
 * nested holder class initialised on first use.
 */
package com.norvilio.mycard.editdata.ui;

import dagger.internal.Factory;

public final class EditMyCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditMyCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditMyCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditMyCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditMyCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

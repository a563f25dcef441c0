/*
 * Exposes KeyModule's boolean as a Dagger factory. get() boxes the result of provide(), which
 * forwards to KeyModule.provide() and so always yields true. create() returns one shared instance,
 * held in a nested holder class that the JVM initialises on first use.
 */
package com.norvilio.mycard.editcarddata;

import dagger.internal.Factory;

public final class EditCardDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditCardDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditCardDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditCardDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCardDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

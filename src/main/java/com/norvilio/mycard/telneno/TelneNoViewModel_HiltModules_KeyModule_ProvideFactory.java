/*
 * Supplies KeyModule's constant true flag for TelneNoViewModel: get() and provide() both forward
 * to KeyModule.provide(), and create() hands out one shared factory.
 */
package com.norvilio.mycard.telneno;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TelneNoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TelneNoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TelneNoViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on first access from create(), so INSTANCE is built once and
  // reused.
  private static final class InstanceHolder {
    static final TelneNoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelneNoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

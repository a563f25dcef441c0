/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance kept in a holder class, and get boxes the true returned by provide.
 */
package com.norvilio.auth.ui.otp.login;

import dagger.internal.Factory;

public final class OtpLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtpLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on the first create call, so JVM class initialization builds
    // the single instance lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtpLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OtpLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

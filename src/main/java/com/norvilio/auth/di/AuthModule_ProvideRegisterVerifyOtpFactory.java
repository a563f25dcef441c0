/*
 * Supplies RegisterVerifyOtp through AuthModule.provideRegisterVerifyOtp, fed by the
 * AuthInteractors from its provider. Each get() repeats both steps, since nothing is cached here.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.RegisterVerifyOtp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideRegisterVerifyOtpFactory implements Factory<RegisterVerifyOtp> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideRegisterVerifyOtpFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RegisterVerifyOtp get() {
    // Resolves the interactors at call time and then delegates to the static method.
    return provideRegisterVerifyOtp(interactorsProvider.get());
  }

  public static AuthModule_ProvideRegisterVerifyOtpFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideRegisterVerifyOtpFactory(interactorsProvider);
  }

  public static RegisterVerifyOtp provideRegisterVerifyOtp(AuthInteractors interactors) {
    // Static, so it can be called with an already resolved AuthInteractors; a null from the module
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideRegisterVerifyOtp(interactors));
  }
}

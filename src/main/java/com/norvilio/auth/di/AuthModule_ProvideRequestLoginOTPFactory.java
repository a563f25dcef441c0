/*
 * Supplies RequestOTP by calling AuthModule.provideRequestLoginOTP with the provider's
 * AuthInteractors. Every get() asks the provider and the module again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.RequestOTP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideRequestLoginOTPFactory implements Factory<RequestOTP> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideRequestLoginOTPFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RequestOTP get() {
    return provideRequestLoginOTP(interactorsProvider.get());
  }

  public static AuthModule_ProvideRequestLoginOTPFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideRequestLoginOTPFactory(interactorsProvider);
  }

  // The method name follows the module method, not the RequestOTP type it returns; a null result
  // throws NullPointerException.
  public static RequestOTP provideRequestLoginOTP(AuthInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideRequestLoginOTP(interactors));
  }
}

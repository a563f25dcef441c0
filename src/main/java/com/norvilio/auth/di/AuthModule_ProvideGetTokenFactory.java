/*
 * Provides GetToken through AuthModule.provideGetToken, fed with the AuthInteractors from its
 * provider. Each get() repeats the lookup and the module call, since this factory stores no
 * result.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.GetToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideGetTokenFactory implements Factory<GetToken> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideGetTokenFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetToken get() {
    return provideGetToken(interactorsProvider.get());
  }

  public static AuthModule_ProvideGetTokenFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideGetTokenFactory(interactorsProvider);
  }

  public static GetToken provideGetToken(AuthInteractors interactors) {
    // A null result from the module throws NullPointerException here, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGetToken(interactors));
  }
}

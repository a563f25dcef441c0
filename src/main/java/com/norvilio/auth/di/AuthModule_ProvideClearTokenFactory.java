/*
 * Supplies ClearToken by calling AuthModule.provideClearToken with the AuthInteractors its
 * provider returns. The factory holds only that provider, so any reuse of one ClearToken depends
 * on scoping outside it.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.ClearToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideClearTokenFactory implements Factory<ClearToken> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideClearTokenFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ClearToken get() {
    return provideClearToken(interactorsProvider.get());
  }

  public static AuthModule_ProvideClearTokenFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideClearTokenFactory(interactorsProvider);
  }

  public static ClearToken provideClearToken(AuthInteractors interactors) {
    // Throws NullPointerException if the module yields null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideClearToken(interactors));
  }
}

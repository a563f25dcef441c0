/*
 * Provides SaveToken through AuthModule.provideSaveToken, fed with the AuthInteractors its
 * provider returns. Each get() resolves the interactors and calls the module again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideSaveTokenFactory implements Factory<SaveToken> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideSaveTokenFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SaveToken get() {
    return provideSaveToken(interactorsProvider.get());
  }

  public static AuthModule_ProvideSaveTokenFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideSaveTokenFactory(interactorsProvider);
  }

  public static SaveToken provideSaveToken(AuthInteractors interactors) {
    // A null from the module is turned into NullPointerException here, as the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSaveToken(interactors));
  }
}

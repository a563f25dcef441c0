/*
 * Provides InvalidateTokensInClient by calling AuthModule.provideInvalidateTokensInClient on the
 * AuthInteractors its provider supplies. The factory keeps no instance of its own, so the scope
 * set outside decides whether one instance is reused.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.InvalidateTokensInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideInvalidateTokensInClientFactory implements Factory<InvalidateTokensInClient> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideInvalidateTokensInClientFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public InvalidateTokensInClient get() {
    // Each call resolves the interactors again before delegating.
    return provideInvalidateTokensInClient(interactorsProvider.get());
  }

  public static AuthModule_ProvideInvalidateTokensInClientFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideInvalidateTokensInClientFactory(interactorsProvider);
  }

  public static InvalidateTokensInClient provideInvalidateTokensInClient(AuthInteractors interactors) {
    // Throws NullPointerException when the module yields null, because the binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideInvalidateTokensInClient(interactors));
  }
}

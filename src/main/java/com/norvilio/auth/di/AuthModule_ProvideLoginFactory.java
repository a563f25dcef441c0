/*
 * Builds Login by giving the provider's AuthInteractors to AuthModule.provideLogin. get() caches
 * nothing, so every call reaches the module again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.Login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideLoginFactory implements Factory<Login> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideLoginFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public Login get() {
    return provideLogin(interactorsProvider.get());
  }

  public static AuthModule_ProvideLoginFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideLoginFactory(interactorsProvider);
  }

  public static Login provideLogin(AuthInteractors interactors) {
    // Rejects a null from the module with NullPointerException, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogin(interactors));
  }
}

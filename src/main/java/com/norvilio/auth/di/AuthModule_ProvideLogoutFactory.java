/*
 * Builds Logout from AuthModule.provideLogout, fed by the AuthInteractors its provider returns.
 * Each get() resolves the interactors and calls the module again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.Logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideLogoutFactory implements Factory<Logout> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideLogoutFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public Logout get() {
    return provideLogout(interactorsProvider.get());
  }

  public static AuthModule_ProvideLogoutFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideLogoutFactory(interactorsProvider);
  }

  public static Logout provideLogout(AuthInteractors interactors) {
    // NullPointerException if the module returns null, as the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogout(interactors));
  }
}

/*
 * Produces GetLoggedInUserEmail by handing the provider's AuthInteractors to
 * AuthModule.provideGetLoggedInUserEmail. No result is kept, so each request runs the module
 * method again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.GetLoggedInUserEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideGetLoggedInUserEmailFactory implements Factory<GetLoggedInUserEmail> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideGetLoggedInUserEmailFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetLoggedInUserEmail get() {
    // Resolves the interactors first, then delegates to the static method below.
    return provideGetLoggedInUserEmail(interactorsProvider.get());
  }

  public static AuthModule_ProvideGetLoggedInUserEmailFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideGetLoggedInUserEmailFactory(interactorsProvider);
  }

  public static GetLoggedInUserEmail provideGetLoggedInUserEmail(AuthInteractors interactors) {
    // Static, so it can run with an already resolved AuthInteractors; it throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGetLoggedInUserEmail(interactors));
  }
}

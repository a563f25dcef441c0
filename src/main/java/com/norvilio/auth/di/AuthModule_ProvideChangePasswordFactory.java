/*
 * Builds ChangePassword by handing the AuthInteractors from its provider to
 * AuthModule.provideChangePassword. Nothing is cached here, so each get() resolves the interactors
 * and calls the module again.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.ChangePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideChangePasswordFactory implements Factory<ChangePassword> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideChangePasswordFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ChangePassword get() {
    return provideChangePassword(interactorsProvider.get());
  }

  public static AuthModule_ProvideChangePasswordFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideChangePasswordFactory(interactorsProvider);
  }

  public static ChangePassword provideChangePassword(AuthInteractors interactors) {
    // Throws NullPointerException when the module returns null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideChangePassword(interactors));
  }
}

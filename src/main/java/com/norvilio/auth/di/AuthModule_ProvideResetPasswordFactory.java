/*
 * Provides ResetPassword by passing the AuthInteractors from its provider to
 * AuthModule.provideResetPassword. The factory keeps no result, so each get() calls the module
 * anew.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.ResetPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideResetPasswordFactory implements Factory<ResetPassword> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideResetPasswordFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ResetPassword get() {
    return provideResetPassword(interactorsProvider.get());
  }

  public static AuthModule_ProvideResetPasswordFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideResetPasswordFactory(interactorsProvider);
  }

  public static ResetPassword provideResetPassword(AuthInteractors interactors) {
    // Throws NullPointerException if the module yields null, because the binding is not declared
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideResetPassword(interactors));
  }
}

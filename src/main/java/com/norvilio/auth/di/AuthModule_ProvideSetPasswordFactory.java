/*
 * Builds SetPassword by giving the provider's AuthInteractors to AuthModule.provideSetPassword.
 * Nothing is cached here, so each get() repeats the lookup and the module call.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.SetPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideSetPasswordFactory implements Factory<SetPassword> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideSetPasswordFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SetPassword get() {
    return provideSetPassword(interactorsProvider.get());
  }

  public static AuthModule_ProvideSetPasswordFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideSetPasswordFactory(interactorsProvider);
  }

  public static SetPassword provideSetPassword(AuthInteractors interactors) {
    // Throws NullPointerException when the module returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSetPassword(interactors));
  }
}

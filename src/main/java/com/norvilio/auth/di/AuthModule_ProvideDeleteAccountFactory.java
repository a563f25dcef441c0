/*
 * Supplies DeleteAccount by passing the AuthInteractors from interactorProvider to
 * AuthModule.provideDeleteAccount. Each get() resolves the interactors and calls the module anew.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.DeleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideDeleteAccountFactory implements Factory<DeleteAccount> {
  private final Provider<AuthInteractors> interactorProvider;

  public AuthModule_ProvideDeleteAccountFactory(Provider<AuthInteractors> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeleteAccount get() {
    // The only instance state is the provider, so concurrent get() calls share nothing else.
    return provideDeleteAccount(interactorProvider.get());
  }

  public static AuthModule_ProvideDeleteAccountFactory create(Provider<AuthInteractors> interactorProvider) {
    return new AuthModule_ProvideDeleteAccountFactory(interactorProvider);
  }

  public static DeleteAccount provideDeleteAccount(AuthInteractors interactor) {
    // NullPointerException if the module returns null, as the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideDeleteAccount(interactor));
  }
}

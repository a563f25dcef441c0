/*
 * Supplies PrepareDeleteAccount by handing the AuthInteractors from interactorProvider to
 * AuthModule.providePrepareDeleteAccount. No result is stored, so the module method runs on every
 * request.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.PrepareDeleteAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvidePrepareDeleteAccountFactory implements Factory<PrepareDeleteAccount> {
  private final Provider<AuthInteractors> interactorProvider;

  public AuthModule_ProvidePrepareDeleteAccountFactory(Provider<AuthInteractors> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PrepareDeleteAccount get() {
    // The lookup happens at call time, not at construction, so the provider may be wired before
    // the interactors exist.
    return providePrepareDeleteAccount(interactorProvider.get());
  }

  public static AuthModule_ProvidePrepareDeleteAccountFactory create(Provider<AuthInteractors> interactorProvider) {
    return new AuthModule_ProvidePrepareDeleteAccountFactory(interactorProvider);
  }

  public static PrepareDeleteAccount providePrepareDeleteAccount(AuthInteractors interactor) {
    // Throws NullPointerException when the module returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providePrepareDeleteAccount(interactor));
  }
}

/*
 * Builds CheckEmailLoginable from the AuthInteractors its provider yields, delegating to the
 * AuthModule object. Every get() repeats both the provider lookup and the module call.
 */
package com.norvilio.auth.di;

import com.norvilio.auth.interactors.AuthInteractors;
import com.norvilio.auth.interactors.CheckEmailLoginable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideCheckEmailLoginableFactory implements Factory<CheckEmailLoginable> {
  private final Provider<AuthInteractors> interactorsProvider;

  public AuthModule_ProvideCheckEmailLoginableFactory(Provider<AuthInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public CheckEmailLoginable get() {
    // Goes through the static method, so injection and direct calls share one null check.
    return provideCheckEmailLoginable(interactorsProvider.get());
  }

  public static AuthModule_ProvideCheckEmailLoginableFactory create(Provider<AuthInteractors> interactorsProvider) {
    return new AuthModule_ProvideCheckEmailLoginableFactory(interactorsProvider);
  }

  public static CheckEmailLoginable provideCheckEmailLoginable(AuthInteractors interactors) {
    // A null from the module ends in NullPointerException here and is never handed to a consumer.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideCheckEmailLoginable(interactors));
  }
}

/*
 * Creates AuthUserComponentManager for Dagger and hands it a provider of AuthUserComponent.Builder
 * instead of a builder. newInstance declares the javax.inject.Provider type, and the stored
 * dagger.internal.Provider is passed straight to it.
 */
package com.norvilio.core.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthUserComponentManager_Factory implements Factory<AuthUserComponentManager> {
  private final Provider<AuthUserComponent.Builder> userComponentProvider;

  public AuthUserComponentManager_Factory(Provider<AuthUserComponent.Builder> userComponentProvider) {
    this.userComponentProvider = userComponentProvider;
  }

  @Override
  public AuthUserComponentManager get() {
    // Unlike the other factories here, get does not call userComponentProvider.get(). The manager
    // receives the provider itself and decides when, and how often, to obtain a builder.
    return newInstance(userComponentProvider);
  }

  public static AuthUserComponentManager_Factory create(
      Provider<AuthUserComponent.Builder> userComponentProvider) {
    return new AuthUserComponentManager_Factory(userComponentProvider);
  }

  public static AuthUserComponentManager newInstance(
      javax.inject.Provider<AuthUserComponent.Builder> userComponentProvider) {
    return new AuthUserComponentManager(userComponentProvider);
  }
}

/*
 * Creates ConnectionManager objects for Dagger from an Application provider. get reads the
 * application and passes it to newInstance, which calls the ConnectionManager constructor
 * directly, while create wraps a provider in a new factory.
 */
package com.norvilio.core.connectivity;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Application> applicationProvider;

  public ConnectionManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectionManager get() {
    // The application is read when get runs, not when the factory is constructed.
    return newInstance(applicationProvider.get());
  }

  public static ConnectionManager_Factory create(Provider<Application> applicationProvider) {
    return new ConnectionManager_Factory(applicationProvider);
  }

  public static ConnectionManager newInstance(Application application) {
    return new ConnectionManager(application);
  }
}

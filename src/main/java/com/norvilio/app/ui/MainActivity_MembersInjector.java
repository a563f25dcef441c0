/*
 * Fills MainActivity's connectionManager and pushModel fields from two providers. injectMembers
 * resolves each provider and writes the value through the static setters, which can also be called
 * alone to set a single field.
 */
package com.norvilio.app.ui;

import com.norvilio.app.push.PushModel;
import com.norvilio.core.connectivity.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PushModel> pushModelProvider;

  public MainActivity_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<PushModel> pushModelProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.pushModelProvider = pushModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PushModel> pushModelProvider) {
    return new MainActivity_MembersInjector(connectionManagerProvider, pushModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so a second injection may assign new instances unless
    // the bindings are scoped.
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectPushModel(instance, pushModelProvider.get());
  }

  public static void injectConnectionManager(MainActivity instance,
      ConnectionManager connectionManager) {
    // Assigns the field directly, so the field must be visible within this package. No null check
    // is made.
    instance.connectionManager = connectionManager;
  }

  public static void injectPushModel(MainActivity instance, PushModel pushModel) {
    instance.pushModel = pushModel;
  }
}

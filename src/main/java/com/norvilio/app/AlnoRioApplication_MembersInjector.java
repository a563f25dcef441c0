/*
 * Fills AlnoRioApplication.pushModel from a provider; each injectMembers call takes one value from
 * the provider and writes it into the field.
 */
package com.norvilio.app;

import com.norvilio.app.push.PushModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes AlnoRioApplication's pushModel field directly, so that field must stay non-private.
 */
public final class AlnoRioApplication_MembersInjector implements MembersInjector<AlnoRioApplication> {
  private final Provider<PushModel> pushModelProvider;

  public AlnoRioApplication_MembersInjector(Provider<PushModel> pushModelProvider) {
    this.pushModelProvider = pushModelProvider;
  }

  public static MembersInjector<AlnoRioApplication> create(Provider<PushModel> pushModelProvider) {
    return new AlnoRioApplication_MembersInjector(pushModelProvider);
  }

  @Override
  public void injectMembers(AlnoRioApplication instance) {
    // Asks the provider on every call; whether repeated calls see the same PushModel depends on
    // how the provider is scoped.
    injectPushModel(instance, pushModelProvider.get());
  }

  /**
   * Static, so an already resolved PushModel can be written without building an injector instance.
   */
  public static void injectPushModel(AlnoRioApplication instance, PushModel pushModel) {
    instance.pushModel = pushModel;
  }
}

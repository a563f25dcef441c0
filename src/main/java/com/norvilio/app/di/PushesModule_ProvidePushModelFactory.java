/*
 * Supplies a PushModel made by PushesModule from a Context, fetching the Context from its provider
 * on each get(). Nothing is cached, so sharing one model depends on the binding's scope.
 */
package com.norvilio.app.di;

import android.content.Context;

import com.norvilio.app.push.PushModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushesModule_ProvidePushModelFactory implements Factory<PushModel> {
  private final Provider<Context> appProvider;

  public PushesModule_ProvidePushModelFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PushModel get() {
    return providePushModel(appProvider.get());
  }

  public static PushesModule_ProvidePushModelFactory create(Provider<Context> appProvider) {
    return new PushesModule_ProvidePushModelFactory(appProvider);
  }

  public static PushModel providePushModel(Context app) {
    // Rejects a null PushModel by throwing.
    return Preconditions.checkNotNullFromProvides(PushesModule.INSTANCE.providePushModel(app));
  }
}

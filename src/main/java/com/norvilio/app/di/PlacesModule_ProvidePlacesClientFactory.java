/*
 * Supplies a PlacesClient built by PlacesModule from a Context. get() resolves the Context again
 * on each call and forwards it to the static providePlacesClient, which can also be called
 * directly with a Context.
 */
package com.norvilio.app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlacesModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> appProvider;

  public PlacesModule_ProvidePlacesClientFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(appProvider.get());
  }

  public static PlacesModule_ProvidePlacesClientFactory create(Provider<Context> appProvider) {
    return new PlacesModule_ProvidePlacesClientFactory(appProvider);
  }

  public static PlacesClient providePlacesClient(Context app) {
    // A null client from the module raises an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(PlacesModule.INSTANCE.providePlacesClient(app));
  }
}

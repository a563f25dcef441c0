/*
 * Builds a FusedLocationProviderClient from a Context through
 * CoreModule.INSTANCE.provideGetLocationClient. get fetches the context on each call and passes it
 * through the static method, which throws rather than return null.
 * CoreModule_ProvideCoreInteractorsFactory takes a provider of this client type as its second
 * dependency.
 */
package com.norvilio.core.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideGetLocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideGetLocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Each call asks CoreModule for a client again, and this factory stores nothing between calls.
    return provideGetLocationClient(contextProvider.get());
  }

  public static CoreModule_ProvideGetLocationClientFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideGetLocationClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideGetLocationClient(Context context) {
    // The context goes to CoreModule exactly as the provider supplied it, and this factory does
    // not choose which kind of Context is used.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGetLocationClient(context));
  }
}

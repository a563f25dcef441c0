/*
 * Produces the CoreInteractors object by delegating to CoreModule.INSTANCE.provideCoreInteractors
 * with the application, a fused location client and a Firebase Analytics instance. get resolves
 * all three providers in that order on each call and passes them to the static
 * provideCoreInteractors. The GetLastKnownLocation, TrackEvent and TrackScreen factories each take
 * a CoreInteractors provider, and this factory can supply one.
 */
package com.norvilio.core.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvilio.core.CoreInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideCoreInteractorsFactory implements Factory<CoreInteractors> {
  private final Provider<Application> applicationProvider;

  // Has the same type that CoreModule_ProvideGetLocationClientFactory builds from a Context.
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  // Has the same type that CoreModule_ProvideFirebaseTrackerFactory supplies.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CoreModule_ProvideCoreInteractorsFactory(
      Provider<Application> applicationProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.locationClientProvider = locationClientProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CoreInteractors get() {
    return provideCoreInteractors(applicationProvider.get(), locationClientProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static CoreModule_ProvideCoreInteractorsFactory create(
      Provider<Application> applicationProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CoreModule_ProvideCoreInteractorsFactory(applicationProvider, locationClientProvider, firebaseAnalyticsProvider);
  }

  public static CoreInteractors provideCoreInteractors(
      Application application, FusedLocationProviderClient locationClient,
      FirebaseAnalytics firebaseAnalytics) {
    // checkNotNullFromProvides throws if the module method returns null, so this factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCoreInteractors(application, locationClient, firebaseAnalytics));
  }
}

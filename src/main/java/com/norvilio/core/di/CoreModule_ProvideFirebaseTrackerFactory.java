/*
 * Supplies FirebaseAnalytics through CoreModule.INSTANCE.provideFirebaseTracker. That method takes
 * no arguments, so the factory has no fields and shares a single instance.
 */
package com.norvilio.core.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideFirebaseTrackerFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseTracker();
  }

  public static CoreModule_ProvideFirebaseTrackerFactory create() {
    // The holder class delays creating the instance until create first runs, and JVM class
    // initialization makes that creation happen once.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics provideFirebaseTracker() {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideFirebaseTracker());
  }

  private static final class InstanceHolder {
    static final CoreModule_ProvideFirebaseTrackerFactory INSTANCE = new CoreModule_ProvideFirebaseTrackerFactory();
  }
}

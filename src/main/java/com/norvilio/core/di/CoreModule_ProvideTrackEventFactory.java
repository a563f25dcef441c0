/*
 * Derives the TrackEventUseCase from CoreInteractors through
 * CoreModule.INSTANCE.provideTrackEvent. get resolves the interactors on each call and passes them
 * to the static provideTrackEvent, which throws if the module returns null. Its shape matches the
 * TrackScreen factory, and only the module method and result type differ.
 */
package com.norvilio.core.di;

import com.norvilio.core.CoreInteractors;
import com.norvilio.core.tracking.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideTrackEventFactory implements Factory<TrackEventUseCase> {
  // The interactors object is the only input, and the event use case is obtained from it.
  private final Provider<CoreInteractors> interactorsProvider;

  public CoreModule_ProvideTrackEventFactory(Provider<CoreInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public TrackEventUseCase get() {
    return provideTrackEvent(interactorsProvider.get());
  }

  public static CoreModule_ProvideTrackEventFactory create(
      Provider<CoreInteractors> interactorsProvider) {
    return new CoreModule_ProvideTrackEventFactory(interactorsProvider);
  }

  public static TrackEventUseCase provideTrackEvent(CoreInteractors interactors) {
    // A null from provideTrackEvent raises an exception here instead of reaching code that logs
    // events.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideTrackEvent(interactors));
  }
}

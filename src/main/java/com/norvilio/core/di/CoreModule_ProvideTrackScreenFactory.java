/*
 * Derives the TrackScreenUseCase from CoreInteractors through
 * CoreModule.INSTANCE.provideTrackScreen. get resolves the interactors on every call and delegates
 * to the static provideTrackScreen, which refuses a null result. It mirrors the TrackEvent
 * factory, and only the module method and the returned use case differ.
 */
package com.norvilio.core.di;

import com.norvilio.core.CoreInteractors;
import com.norvilio.core.tracking.TrackScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideTrackScreenFactory implements Factory<TrackScreenUseCase> {
  // The interactors object is the only input, and the screen use case is taken from it.
  private final Provider<CoreInteractors> interactorsProvider;

  public CoreModule_ProvideTrackScreenFactory(Provider<CoreInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public TrackScreenUseCase get() {
    return provideTrackScreen(interactorsProvider.get());
  }

  public static CoreModule_ProvideTrackScreenFactory create(
      Provider<CoreInteractors> interactorsProvider) {
    return new CoreModule_ProvideTrackScreenFactory(interactorsProvider);
  }

  public static TrackScreenUseCase provideTrackScreen(CoreInteractors interactors) {
    // A null from provideTrackScreen throws at this point rather than being returned to
    // screen-tracking callers.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideTrackScreen(interactors));
  }
}

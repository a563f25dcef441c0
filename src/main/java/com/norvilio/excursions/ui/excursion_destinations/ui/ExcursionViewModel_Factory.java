/*
 * Builds ExcursionViewModel instances for Dagger by keeping one provider for each constructor
 * dependency and asking them for values only when a view model is requested. get() pulls the
 * saved-state handle, the excursion interactors, the last-known-location lookup and the token
 * lookup from their providers, then passes them to newInstance, which calls the constructor
 * directly. create() is the static entry point that wires the providers into a new factory.
 * newInstance can also be called on its own with ready values.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.GetToken;
import com.norvilio.core.GetLastKnownLocation;
import com.norvilio.excursions.interactors.ExcursionInteractors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExcursionViewModel_Factory implements Factory<ExcursionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExcursionInteractors> excursionInteractorsProvider;

  private final Provider<GetLastKnownLocation> getLastKnownLocationProvider;

  private final Provider<GetToken> getTokenProvider;

  public ExcursionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExcursionInteractors> excursionInteractorsProvider,
      Provider<GetLastKnownLocation> getLastKnownLocationProvider,
      Provider<GetToken> getTokenProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.excursionInteractorsProvider = excursionInteractorsProvider;
    this.getLastKnownLocationProvider = getLastKnownLocationProvider;
    this.getTokenProvider = getTokenProvider;
  }

  @Override
  public ExcursionViewModel get() {
    // Each call queries every provider afresh, so whether the new view model gets shared or fresh
    // dependencies depends on how each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), excursionInteractorsProvider.get(), getLastKnownLocationProvider.get(), getTokenProvider.get());
  }

  public static ExcursionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExcursionInteractors> excursionInteractorsProvider,
      Provider<GetLastKnownLocation> getLastKnownLocationProvider,
      Provider<GetToken> getTokenProvider) {
    return new ExcursionViewModel_Factory(savedStateHandleProvider, excursionInteractorsProvider, getLastKnownLocationProvider, getTokenProvider);
  }

  public static ExcursionViewModel newInstance(SavedStateHandle savedStateHandle,
      ExcursionInteractors excursionInteractors, GetLastKnownLocation getLastKnownLocation,
      GetToken getToken) {
    return new ExcursionViewModel(savedStateHandle, excursionInteractors, getLastKnownLocation, getToken);
  }
}

/*
 * Builds LocationSearchViewModel objects for dependency injection. The graph wires in two
 * providers through create or the constructor. Each get call then pulls a SavedStateHandle and a
 * SearchInteractors from those providers and passes both to newInstance. Nothing is cached, so
 * every get call returns a newly constructed view model.
 */
package com.norvilio.search.location;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.search.SearchInteractors;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchInteractors> searchInteractorsProvider;

  public LocationSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchInteractors> searchInteractorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchInteractorsProvider = searchInteractorsProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Java evaluates arguments left to right, so the SavedStateHandle provider is queried before
    // the SearchInteractors provider. If the first provider throws, the second is never asked.
    return newInstance(savedStateHandleProvider.get(), searchInteractorsProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchInteractors> searchInteractorsProvider) {
    return new LocationSearchViewModel_Factory(savedStateHandleProvider, searchInteractorsProvider);
  }

  public static LocationSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchInteractors searchInteractors) {
    // Static so that callers already holding both dependencies can build the view model without
    // any provider.
    return new LocationSearchViewModel(savedStateHandle, searchInteractors);
  }
}

/*
 * Builds FullscreenWebViewModel instances through Dagger, each receiving a SavedStateHandle pulled
 * from the injected provider; create() wraps a provider and newInstance() constructs directly
 * without one.
 */
package com.norvilio.ui_core.viewModels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullscreenWebViewModel_Factory implements Factory<FullscreenWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FullscreenWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FullscreenWebViewModel get() {
    // Calls the provider on every get(), so each request yields a new view model rather than a
    // cached one.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FullscreenWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullscreenWebViewModel_Factory(savedStateHandleProvider);
  }

  public static FullscreenWebViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FullscreenWebViewModel(savedStateHandle);
  }
}

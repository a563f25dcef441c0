/*
 * Builds WebViewModel instances through Dagger, passing a SavedStateHandle from the injected
 * provider; create() wraps a provider and newInstance() constructs directly.
 */
package com.norvilio.ui_core.viewModels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WebViewModel get() {
    // Fetches a handle per call, so each get() creates a new WebViewModel.
    return newInstance(savedStateHandleProvider.get());
  }

  public static WebViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WebViewModel_Factory(savedStateHandleProvider);
  }

  public static WebViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new WebViewModel(savedStateHandle);
  }
}

/*
 * Builds QrCodeViewModel instances through Dagger, each receiving a SavedStateHandle taken from
 * the injected provider; create() wraps a provider, and newInstance() constructs directly.
 */
package com.norvilio.ui_core.viewModels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QrCodeViewModel_Factory implements Factory<QrCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public QrCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QrCodeViewModel get() {
    // Queries the provider on each call, so every get() returns a freshly constructed view model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static QrCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QrCodeViewModel_Factory(savedStateHandleProvider);
  }

  public static QrCodeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new QrCodeViewModel(savedStateHandle);
  }
}

/*
 * Builds InfoWebViewModel instances for Dagger. Its only dependency is a SavedStateHandle, drawn
 * from the stored provider on each get() and passed to newInstance.
 */
package com.norvilio.app.ui.web;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoWebViewModel_Factory implements Factory<InfoWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InfoWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Asks the provider again on each call and returns a new view model.
   */
  @Override
  public InfoWebViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static InfoWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InfoWebViewModel_Factory(savedStateHandleProvider);
  }

  public static InfoWebViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new InfoWebViewModel(savedStateHandle);
  }
}

/*
 * Builds an EditMyCardViewModel from a single SavedStateHandle supplied through a Dagger Provider.
 * On each call, get() resolves the provider and hands the handle to newInstance, which calls the
 * constructor. create() is a static alternative to the constructor.
 */
package com.norvilio.mycard.editdata.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditMyCardViewModel_Factory implements Factory<EditMyCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditMyCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditMyCardViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static EditMyCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditMyCardViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * This method is static, so a caller holding a handle can build the view model directly.
   */
  public static EditMyCardViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EditMyCardViewModel(savedStateHandle);
  }
}

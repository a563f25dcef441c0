/*
 * Constructs TelneNoViewModel from a SavedStateHandle and a TelneNo, with create() wrapping two
 * providers and newInstance taking ready values.
 */
package com.norvilio.mycard.telneno;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.TelneNo;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an TelneNoViewModel on each get(), fetching a new SavedStateHandle and
 * TelneNo from their providers every time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TelneNoViewModel_Factory implements Factory<TelneNoViewModel> {
  // Both providers are held for the factory's lifetime and each is read exactly once per get().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TelneNo> telneNoProvider;

  public TelneNoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TelneNo> telneNoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.telneNoProvider = telneNoProvider;
  }

  @Override
  public TelneNoViewModel get() {
    // Arguments are evaluated left to right, so the SavedStateHandle provider is read before the
    // TelneNo one, matching the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), telneNoProvider.get());
  }

  public static TelneNoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TelneNo> telneNoProvider) {
    // Only wraps the providers; no view model is built until get() runs.
    return new TelneNoViewModel_Factory(savedStateHandleProvider, telneNoProvider);
  }

  // Calls the constructor directly, skipping providers, for callers that already hold both values;
  // each call yields a new view model.
  public static TelneNoViewModel newInstance(SavedStateHandle savedStateHandle,
      TelneNo telneNo) {
    return new TelneNoViewModel(savedStateHandle, telneNo);
  }
}

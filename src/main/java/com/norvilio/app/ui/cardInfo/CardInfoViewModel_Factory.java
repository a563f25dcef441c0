/*
 * Builds CardInfoViewModel instances for Dagger. The two providers are stored at construction, and
 * each get() pulls one value from each provider and passes them to newInstance in constructor
 * order.
 */
package com.norvilio.app.ui.cardInfo;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.excursions.interactors.GetBridaVik;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardInfoViewModel_Factory implements Factory<CardInfoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetBridaVik> getBridaVikProvider;

  public CardInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBridaVik> getBridaVikProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getBridaVikProvider = getBridaVikProvider;
  }

  /**
   * Calls both providers on every call, so each result is a new view model whose dependencies
   * follow those providers' own scoping.
   */
  @Override
  public CardInfoViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getBridaVikProvider.get());
  }

  public static CardInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBridaVik> getBridaVikProvider) {
    return new CardInfoViewModel_Factory(savedStateHandleProvider, getBridaVikProvider);
  }

  /**
   * Builds the view model from ready values without going through either provider.
   */
  public static CardInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      GetBridaVik getBridaVik) {
    return new CardInfoViewModel(savedStateHandle, getBridaVik);
  }
}

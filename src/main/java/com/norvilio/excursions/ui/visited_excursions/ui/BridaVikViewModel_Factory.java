/*
 * Builds BridaVikViewModel instances for dependency injection from a SavedStateHandle provider and
 * a GetBridaVik provider. create wraps the providers in a factory, and get resolves one value from
 * each and passes them to newInstance, which runs the view model's constructor.
 */
package com.norvilio.excursions.ui.visited_excursions.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.excursions.interactors.GetBridaVik;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BridaVikViewModel_Factory implements Factory<BridaVikViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetBridaVik> getBridaVikProvider;

  public BridaVikViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBridaVik> getBridaVikProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getBridaVikProvider = getBridaVikProvider;
  }

  /**
   * Each call builds a new BridaVikViewModel. Both providers are asked again, so it gets
   * whatever SavedStateHandle they supply at that moment.
   */
  @Override
  public BridaVikViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getBridaVikProvider.get());
  }

  public static BridaVikViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBridaVik> getBridaVikProvider) {
    return new BridaVikViewModel_Factory(savedStateHandleProvider, getBridaVikProvider);
  }

  /**
   * Lets a caller with a concrete SavedStateHandle and GetBridaVik build the view model directly
   * without the providers, passing both arguments through unchanged.
   */
  public static BridaVikViewModel newInstance(SavedStateHandle savedStateHandle,
      GetBridaVik getBridaVik) {
    return new BridaVikViewModel(savedStateHandle, getBridaVik);
  }
}

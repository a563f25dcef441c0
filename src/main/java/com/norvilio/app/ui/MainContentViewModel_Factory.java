/*
 * Builds MainContentViewModel from a preferences DataStore and a GetToken interactor. get()
 * resolves both providers on each call and passes them to newInstance, so every call yields a new
 * view model.
 */
package com.norvilio.app.ui;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.norvilio.auth.interactors.GetToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainContentViewModel_Factory implements Factory<MainContentViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<GetToken> getTokenProvider;

  public MainContentViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<GetToken> getTokenProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.getTokenProvider = getTokenProvider;
  }

  @Override
  public MainContentViewModel get() {
    return newInstance(dataStoreProvider.get(), getTokenProvider.get());
  }

  public static MainContentViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<GetToken> getTokenProvider) {
    return new MainContentViewModel_Factory(dataStoreProvider, getTokenProvider);
  }

  /**
   * Calls the constructor directly with no null checks, so callers that already hold a DataStore
   * and a GetToken can build the view model without providers.
   */
  public static MainContentViewModel newInstance(DataStore<Preferences> dataStore,
      GetToken getToken) {
    return new MainContentViewModel(dataStore, getToken);
  }
}

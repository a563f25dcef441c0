/*
 * Builds DetailScreenViewModel instances for Dagger from six providers, one for each constructor
 * dependency: the saved-state handle, the favorite lookup, and four token operations for getting,
 * saving, clearing and invalidating tokens in the client. get() asks every provider for a value
 * and hands the values, in constructor order, to newInstance, which calls the constructor
 * directly. create() wires the providers into a new factory. newInstance can also be called alone
 * with ready values.
 */
package com.norvilio.excursions.ui.excursion_detail.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.ClearToken;
import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.InvalidateTokensInClient;
import com.norvilio.auth.interactors.SaveToken;
import com.norvilio.excursions.interactors.GetFavorite;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DetailScreenViewModel_Factory implements Factory<DetailScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetFavorite> getFavoriteProvider;

  private final Provider<GetToken> getTokenProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<ClearToken> clearTokenProvider;

  private final Provider<InvalidateTokensInClient> invalidateTokensInClientProvider;

  /**
   * The providers are only stored here, so no dependency is built until get() runs.
   */
  public DetailScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFavorite> getFavoriteProvider, Provider<GetToken> getTokenProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensInClientProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFavoriteProvider = getFavoriteProvider;
    this.getTokenProvider = getTokenProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.clearTokenProvider = clearTokenProvider;
    this.invalidateTokensInClientProvider = invalidateTokensInClientProvider;
  }

  @Override
  public DetailScreenViewModel get() {
    // Every provider is queried on each call, so whether the new view model receives shared or
    // fresh dependencies depends on each provider's own scoping.
    return newInstance(savedStateHandleProvider.get(), getFavoriteProvider.get(), getTokenProvider.get(), saveTokenProvider.get(), clearTokenProvider.get(), invalidateTokensInClientProvider.get());
  }

  public static DetailScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFavorite> getFavoriteProvider, Provider<GetToken> getTokenProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensInClientProvider) {
    return new DetailScreenViewModel_Factory(savedStateHandleProvider, getFavoriteProvider, getTokenProvider, saveTokenProvider, clearTokenProvider, invalidateTokensInClientProvider);
  }

  public static DetailScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetFavorite getFavorite, GetToken getToken, SaveToken saveToken, ClearToken clearToken,
      InvalidateTokensInClient invalidateTokensInClient) {
    // Any change to the view model's constructor parameters has to be mirrored in this call, in
    // the fields, the constructor, create() and get().
    return new DetailScreenViewModel(savedStateHandle, getFavorite, getToken, saveToken, clearToken, invalidateTokensInClient);
  }
}

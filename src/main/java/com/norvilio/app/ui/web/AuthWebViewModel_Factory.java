/*
 * Builds AuthWebViewModel instances for Dagger from four stored providers, for SavedStateHandle,
 * GetToken, SaveToken and ClearToken. get() draws one value from each provider and forwards them
 * to newInstance in the order the constructor takes them. The parameter lists of the constructor,
 * create and newInstance must stay aligned with that order.
 */
package com.norvilio.app.ui.web;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.ClearToken;
import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthWebViewModel_Factory implements Factory<AuthWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetToken> getTokenProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<ClearToken> clearTokenProvider;

  public AuthWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetToken> getTokenProvider, Provider<SaveToken> saveTokenProvider,
      Provider<ClearToken> clearTokenProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTokenProvider = getTokenProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.clearTokenProvider = clearTokenProvider;
  }

  /**
   * Builds a new view model on each call, since the factory keeps no instance between calls.
   */
  @Override
  public AuthWebViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getTokenProvider.get(), saveTokenProvider.get(), clearTokenProvider.get());
  }

  public static AuthWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetToken> getTokenProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider) {
    return new AuthWebViewModel_Factory(savedStateHandleProvider, getTokenProvider, saveTokenProvider, clearTokenProvider);
  }

  /**
   * Builds the view model straight from the four values, with no provider involved.
   */
  public static AuthWebViewModel newInstance(SavedStateHandle savedStateHandle, GetToken getToken,
      SaveToken saveToken, ClearToken clearToken) {
    return new AuthWebViewModel(savedStateHandle, getToken, saveToken, clearToken);
  }
}

/*
 * Builds StartViewModel instances for Dagger from four stored providers: a SavedStateHandle and
 * the GetToken, SaveToken and ClearToken interactors. Each get() asks every provider once and
 * hands the four values to newInstance in constructor order. Adding or reordering a constructor
 * parameter therefore means changing the fields, the constructor, create and newInstance together.
 */
package com.norvilio.app.ui.start;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.ClearToken;
import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetToken> getTokenProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<ClearToken> clearTokenProvider;

  public StartViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetToken> getTokenProvider, Provider<SaveToken> saveTokenProvider,
      Provider<ClearToken> clearTokenProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTokenProvider = getTokenProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.clearTokenProvider = clearTokenProvider;
  }

  /**
   * Keeps no cache, so every call yields a new StartViewModel and makes one fresh request to each
   * provider.
   */
  @Override
  public StartViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getTokenProvider.get(), saveTokenProvider.get(), clearTokenProvider.get());
  }

  public static StartViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetToken> getTokenProvider,
      Provider<SaveToken> saveTokenProvider, Provider<ClearToken> clearTokenProvider) {
    return new StartViewModel_Factory(savedStateHandleProvider, getTokenProvider, saveTokenProvider, clearTokenProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider.
   */
  public static StartViewModel newInstance(SavedStateHandle savedStateHandle, GetToken getToken,
      SaveToken saveToken, ClearToken clearToken) {
    return new StartViewModel(savedStateHandle, getToken, saveToken, clearToken);
  }
}

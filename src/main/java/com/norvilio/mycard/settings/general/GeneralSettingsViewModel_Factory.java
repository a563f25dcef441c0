/*
 * Builds GeneralSettingsViewModel for dependency injection from providers of a SavedStateHandle, a
 * Logout interactor and a GetToken interactor. The constructor and create only store the
 * providers. The providers are resolved inside get, which forwards the three values to
 * newInstance, the only place here that calls the view model constructor.
 */
package com.norvilio.mycard.settings.general;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.GetToken;
import com.norvilio.auth.interactors.Logout;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralSettingsViewModel_Factory implements Factory<GeneralSettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Logout> logoutUseCaseProvider;

  private final Provider<GetToken> getTokenProvider;

  public GeneralSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Logout> logoutUseCaseProvider, Provider<GetToken> getTokenProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getTokenProvider = getTokenProvider;
  }

  @Override
  public GeneralSettingsViewModel get() {
    // The SavedStateHandle provider is called again on each get, so every view model is paired
    // with whatever handle that provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), logoutUseCaseProvider.get(), getTokenProvider.get());
  }

  public static GeneralSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Logout> logoutUseCaseProvider,
      Provider<GetToken> getTokenProvider) {
    return new GeneralSettingsViewModel_Factory(savedStateHandleProvider, logoutUseCaseProvider, getTokenProvider);
  }

  public static GeneralSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      Logout logoutUseCase, GetToken getToken) {
    return new GeneralSettingsViewModel(savedStateHandle, logoutUseCase, getToken);
  }
}

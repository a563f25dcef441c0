/*
 * Produces RegistrationViewModel objects for Dagger from two Providers, one for saved state and
 * one for the OTP request. Each get() reads both providers and hands the values to newInstance,
 * which calls the constructor. The static create method wraps existing providers in a new factory.
 */
package com.norvilio.auth.ui.registration;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.RequestOTP;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  public RegistrationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RequestOTP> requestOTPProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.requestOTPProvider = requestOTPProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // A new view model is built on every call. The saved state must come first and the OTP request
    // second to match the constructor.
    return newInstance(savedStateHandleProvider.get(), requestOTPProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RequestOTP> requestOTPProvider) {
    return new RegistrationViewModel_Factory(savedStateHandleProvider, requestOTPProvider);
  }

  public static RegistrationViewModel newInstance(SavedStateHandle savedStateHandle,
      RequestOTP requestOTP) {
    return new RegistrationViewModel(savedStateHandle, requestOTP);
  }
}

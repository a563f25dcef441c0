/*
 * Creates PreLoginViewModel objects for Dagger. It keeps one Provider each for saved state, the
 * email check and OTP request, and reads all three on every get(). newInstance calls the
 * constructor directly, and create builds the factory from existing providers.
 */
package com.norvilio.auth.ui.prelogin;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.CheckEmailLoginable;
import com.norvilio.auth.interactors.RequestOTP;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreLoginViewModel_Factory implements Factory<PreLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckEmailLoginable> checkEmailLoginableProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  public PreLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckEmailLoginable> checkEmailLoginableProvider,
      Provider<RequestOTP> requestOTPProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkEmailLoginableProvider = checkEmailLoginableProvider;
    this.requestOTPProvider = requestOTPProvider;
  }

  @Override
  public PreLoginViewModel get() {
    // The view model and its dependencies are fetched again on every call and never reused, so any
    // sharing depends entirely on how each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), checkEmailLoginableProvider.get(), requestOTPProvider.get());
  }

  public static PreLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckEmailLoginable> checkEmailLoginableProvider,
      Provider<RequestOTP> requestOTPProvider) {
    return new PreLoginViewModel_Factory(savedStateHandleProvider, checkEmailLoginableProvider, requestOTPProvider);
  }

  public static PreLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckEmailLoginable checkEmailLoginable, RequestOTP requestOTP) {
    return new PreLoginViewModel(savedStateHandle, checkEmailLoginable, requestOTP);
  }
}

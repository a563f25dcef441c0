/*
 * Builds FullScreenPreLoginViewModel objects for Dagger from three Providers, one for each
 * constructor argument. get() reads all three providers on every call and passes the values to
 * newInstance, which makes the direct constructor call. The static create method only wraps
 * already-built providers in a new factory.
 */
package com.norvilio.auth.ui.prelogin;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.CheckEmailLoginable;
import com.norvilio.auth.interactors.RequestOTP;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullScreenPreLoginViewModel_Factory implements Factory<FullScreenPreLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckEmailLoginable> checkEmailLoginableProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  public FullScreenPreLoginViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckEmailLoginable> checkEmailLoginableProvider,
      Provider<RequestOTP> requestOTPProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkEmailLoginableProvider = checkEmailLoginableProvider;
    this.requestOTPProvider = requestOTPProvider;
  }

  @Override
  public FullScreenPreLoginViewModel get() {
    // Nothing is cached, so each call gives a new view model built from whatever the providers
    // return right now. The argument order must match the constructor: saved state, then the email
    // check, then the OTP request.
    return newInstance(savedStateHandleProvider.get(), checkEmailLoginableProvider.get(), requestOTPProvider.get());
  }

  public static FullScreenPreLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckEmailLoginable> checkEmailLoginableProvider,
      Provider<RequestOTP> requestOTPProvider) {
    return new FullScreenPreLoginViewModel_Factory(savedStateHandleProvider, checkEmailLoginableProvider, requestOTPProvider);
  }

  public static FullScreenPreLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckEmailLoginable checkEmailLoginable, RequestOTP requestOTP) {
    return new FullScreenPreLoginViewModel(savedStateHandle, checkEmailLoginable, requestOTP);
  }
}

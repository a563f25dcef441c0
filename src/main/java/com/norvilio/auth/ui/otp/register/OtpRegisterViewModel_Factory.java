/*
 * Builds OtpRegisterViewModel objects for Dagger from five stored Provider fields. Each get() call
 * pulls one value from every provider and passes them, in constructor order, to newInstance, which
 * calls the constructor. create wraps the constructor, and newInstance lets callers that hold the
 * dependencies skip the providers.
 */
package com.norvilio.auth.ui.otp.register;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.InvalidateTokensInClient;
import com.norvilio.auth.interactors.RegisterVerifyOtp;
import com.norvilio.auth.interactors.RequestOTP;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtpRegisterViewModel_Factory implements Factory<OtpRegisterViewModel> {
  /**
   * Providers, not values, are stored, so each get() performs five fresh lookups; whether the
   * results are new or shared depends on each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RegisterVerifyOtp> registerVerifyUseCaseProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<InvalidateTokensInClient> invalidateTokensProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  public OtpRegisterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegisterVerifyOtp> registerVerifyUseCaseProvider,
      Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.registerVerifyUseCaseProvider = registerVerifyUseCaseProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.invalidateTokensProvider = invalidateTokensProvider;
    this.requestOTPProvider = requestOTPProvider;
  }

  @Override
  public OtpRegisterViewModel get() {
    // Lookups run left to right, and an exception from any provider aborts construction before an
    // OtpRegisterViewModel exists.
    return newInstance(savedStateHandleProvider.get(), registerVerifyUseCaseProvider.get(), saveTokenProvider.get(), invalidateTokensProvider.get(), requestOTPProvider.get());
  }

  public static OtpRegisterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegisterVerifyOtp> registerVerifyUseCaseProvider,
      Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider) {
    // A static entry point that forwards the five providers unchanged to the constructor.
    return new OtpRegisterViewModel_Factory(savedStateHandleProvider, registerVerifyUseCaseProvider, saveTokenProvider, invalidateTokensProvider, requestOTPProvider);
  }

  /**
   * A direct constructor call with no provider lookups; get() goes through it so the parameter
   * order lives in one place.
   */
  public static OtpRegisterViewModel newInstance(SavedStateHandle savedStateHandle,
      RegisterVerifyOtp registerVerifyUseCase, SaveToken saveToken,
      InvalidateTokensInClient invalidateTokensUseCase, RequestOTP requestOTPUseCase) {
    return new OtpRegisterViewModel(savedStateHandle, registerVerifyUseCase, saveToken, invalidateTokensUseCase, requestOTPUseCase);
  }
}

/*
 * Builds OtpLoginViewModel objects for Dagger from five stored Provider fields. Each get() call
 * draws one value from every provider and passes them, in constructor order, to newInstance, which
 * calls the constructor. create wraps the constructor, and newInstance serves callers that already
 * hold the dependencies.
 */
package com.norvilio.auth.ui.otp.login;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.InvalidateTokensInClient;
import com.norvilio.auth.interactors.Login;
import com.norvilio.auth.interactors.RequestOTP;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtpLoginViewModel_Factory implements Factory<OtpLoginViewModel> {
  /**
   * Providers are kept rather than values, so every get() repeats all five lookups; each provider
   * decides whether it returns a fresh or a shared object.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Login> loginUseCaseProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<InvalidateTokensInClient> invalidateTokensProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  public OtpLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Login> loginUseCaseProvider, Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.invalidateTokensProvider = invalidateTokensProvider;
    this.requestOTPProvider = requestOTPProvider;
  }

  @Override
  public OtpLoginViewModel get() {
    // Lookups run left to right, and a failure in any provider throws before an OtpLoginViewModel
    // is created.
    return newInstance(savedStateHandleProvider.get(), loginUseCaseProvider.get(), saveTokenProvider.get(), invalidateTokensProvider.get(), requestOTPProvider.get());
  }

  public static OtpLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Login> loginUseCaseProvider, Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider) {
    // A static entry point that forwards all five providers unchanged to the constructor.
    return new OtpLoginViewModel_Factory(savedStateHandleProvider, loginUseCaseProvider, saveTokenProvider, invalidateTokensProvider, requestOTPProvider);
  }

  /**
   * A plain constructor call; get() routes through it so the argument order is defined once.
   */
  public static OtpLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      Login loginUseCase, SaveToken saveToken, InvalidateTokensInClient invalidateTokensUseCase,
      RequestOTP requestOTPUseCase) {
    return new OtpLoginViewModel(savedStateHandle, loginUseCase, saveToken, invalidateTokensUseCase, requestOTPUseCase);
  }
}

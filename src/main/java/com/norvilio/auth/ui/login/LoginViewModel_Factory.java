/*
 * Builds LoginViewModel objects for Dagger from six stored Provider fields. Each get() call asks
 * every provider for one value and hands the six values, in constructor order, to newInstance.
 * newInstance then calls the LoginViewModel constructor. create is a static route to the same
 * constructor, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.norvilio.auth.ui.login;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.InvalidateTokensInClient;
import com.norvilio.auth.interactors.Login;
import com.norvilio.auth.interactors.RequestOTP;
import com.norvilio.auth.interactors.ResetPassword;
import com.norvilio.auth.interactors.SaveToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are kept instead of values, so a separate lookup happens on every get() call;
   * whether that lookup gives a new or a shared object is up to each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Login> loginUseCaseProvider;

  private final Provider<SaveToken> saveTokenProvider;

  private final Provider<InvalidateTokensInClient> invalidateTokensProvider;

  private final Provider<RequestOTP> requestOTPProvider;

  private final Provider<ResetPassword> resetPasswordProvider;

  public LoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Login> loginUseCaseProvider, Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider, Provider<ResetPassword> resetPasswordProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.saveTokenProvider = saveTokenProvider;
    this.invalidateTokensProvider = invalidateTokensProvider;
    this.requestOTPProvider = requestOTPProvider;
    this.resetPasswordProvider = resetPasswordProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are queried left to right, so each call makes six lookups, and an exception from
    // any of them stops construction before the view model exists.
    return newInstance(savedStateHandleProvider.get(), loginUseCaseProvider.get(), saveTokenProvider.get(), invalidateTokensProvider.get(), requestOTPProvider.get(), resetPasswordProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Login> loginUseCaseProvider, Provider<SaveToken> saveTokenProvider,
      Provider<InvalidateTokensInClient> invalidateTokensProvider,
      Provider<RequestOTP> requestOTPProvider, Provider<ResetPassword> resetPasswordProvider) {
    // Does nothing beyond the constructor; it only gives callers a static entry point with the
    // same parameter order.
    return new LoginViewModel_Factory(savedStateHandleProvider, loginUseCaseProvider, saveTokenProvider, invalidateTokensProvider, requestOTPProvider, resetPasswordProvider);
  }

  /**
   * Calls the constructor directly with no provider lookups, and get() goes through here so
   * construction is written in one place.
   */
  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle, Login loginUseCase,
      SaveToken saveToken, InvalidateTokensInClient invalidateTokensUseCase,
      RequestOTP requestOTPUseCase, ResetPassword resetPassword) {
    return new LoginViewModel(savedStateHandle, loginUseCase, saveToken, invalidateTokensUseCase, requestOTPUseCase, resetPassword);
  }
}

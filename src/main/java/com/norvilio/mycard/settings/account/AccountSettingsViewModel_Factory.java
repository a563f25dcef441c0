/*
 * Builds AccountSettingsViewModel instances for dependency injection from five providers, one for
 * each auth interactor the view model takes. The constructor, or the static create, only stores
 * the providers, so nothing is resolved until get is called. Each get asks every provider for a
 * value, in the order of the view model's constructor parameters, and passes the values to
 * newInstance, which calls that constructor directly. Callers that already hold the five instances
 * can call newInstance without any providers.
 */
package com.norvilio.mycard.settings.account;

import com.norvilio.auth.interactors.ChangePassword;
import com.norvilio.auth.interactors.DeleteAccount;
import com.norvilio.auth.interactors.GetLoggedInUserEmail;
import com.norvilio.auth.interactors.PrepareDeleteAccount;
import com.norvilio.auth.interactors.RequestOTP;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and it is queried again on every
   * get rather than cached here.
   */
  private final Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider;

  private final Provider<RequestOTP> sendOTPProvider;

  private final Provider<PrepareDeleteAccount> prepareDeleteAccountProvider;

  private final Provider<ChangePassword> changePasswordProvider;

  private final Provider<DeleteAccount> deleteAccountProvider;

  public AccountSettingsViewModel_Factory(
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<RequestOTP> sendOTPProvider,
      Provider<PrepareDeleteAccount> prepareDeleteAccountProvider,
      Provider<ChangePassword> changePasswordProvider,
      Provider<DeleteAccount> deleteAccountProvider) {
    this.getLoggedInUserEmailProvider = getLoggedInUserEmailProvider;
    this.sendOTPProvider = sendOTPProvider;
    this.prepareDeleteAccountProvider = prepareDeleteAccountProvider;
    this.changePasswordProvider = changePasswordProvider;
    this.deleteAccountProvider = deleteAccountProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Whether two view models share an interactor depends on how each Provider is bound: an
    // unscoped one returns a fresh object per call, while a scoped one returns the same object.
    return newInstance(getLoggedInUserEmailProvider.get(), sendOTPProvider.get(), prepareDeleteAccountProvider.get(), changePasswordProvider.get(), deleteAccountProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<RequestOTP> sendOTPProvider,
      Provider<PrepareDeleteAccount> prepareDeleteAccountProvider,
      Provider<ChangePassword> changePasswordProvider,
      Provider<DeleteAccount> deleteAccountProvider) {
    return new AccountSettingsViewModel_Factory(getLoggedInUserEmailProvider, sendOTPProvider, prepareDeleteAccountProvider, changePasswordProvider, deleteAccountProvider);
  }

  public static AccountSettingsViewModel newInstance(GetLoggedInUserEmail getLoggedInUserEmail,
      RequestOTP sendOTP, PrepareDeleteAccount prepareDeleteAccount, ChangePassword changePassword,
      DeleteAccount deleteAccount) {
    return new AccountSettingsViewModel(getLoggedInUserEmail, sendOTP, prepareDeleteAccount, changePassword, deleteAccount);
  }
}

/*
 * Builds RegisterCardViewModel instances for the dependency graph from four held providers: the
 * saved-state handle, the logged-in user's email lookup, the marketing visibility lookup and the
 * card registration action. Each get call pulls a value from every provider at that moment, in
 * that order, and hands the values to newInstance, which calls the constructor directly. The
 * static create wraps the providers in a new factory.
 */
package com.norvilio.mycard.registercard;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.GetLoggedInUserEmail;
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility;
import com.norvilio.mycard.interactors.RegisterCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterCardViewModel_Factory implements Factory<RegisterCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider;

  private final Provider<GetMarketingVisibility> getMarketingVisibilityProvider;

  private final Provider<RegisterCard> registerCardProvider;

  public RegisterCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<RegisterCard> registerCardProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLoggedInUserEmailProvider = getLoggedInUserEmailProvider;
    this.getMarketingVisibilityProvider = getMarketingVisibilityProvider;
    this.registerCardProvider = registerCardProvider;
  }

  @Override
  public RegisterCardViewModel get() {
    // Providers are read per call rather than at construction, so each new view model gets
    // whatever the providers return at that time. Dependencies are shared between view models only
    // if a provider is scoped.
    return newInstance(savedStateHandleProvider.get(), getLoggedInUserEmailProvider.get(), getMarketingVisibilityProvider.get(), registerCardProvider.get());
  }

  public static RegisterCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<RegisterCard> registerCardProvider) {
    return new RegisterCardViewModel_Factory(savedStateHandleProvider, getLoggedInUserEmailProvider, getMarketingVisibilityProvider, registerCardProvider);
  }

  /**
   * The parameter order must match the RegisterCardViewModel constructor, because get forwards its
   * values positionally.
   */
  public static RegisterCardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLoggedInUserEmail getLoggedInUserEmail, GetMarketingVisibility getMarketingVisibility,
      RegisterCard registerCard) {
    return new RegisterCardViewModel(savedStateHandle, getLoggedInUserEmail, getMarketingVisibility, registerCard);
  }
}

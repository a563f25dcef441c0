/*
 * Builds ShopCheckoutViewModel instances from five dependencies: a SavedStateHandle, an
 * InitTransaction use case, the GetLoggedInUserEmail and GetMarketingVisibility interactors, and
 * the cart repository. The factory stores one provider for each dependency. get() asks each
 * provider in turn and forwards the five values to newInstance, which calls the constructor.
 * create is the static entry point that wraps the providers in a new factory.
 */
package com.norvilio.shop.ui.checkout.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.GetLoggedInUserEmail;
import com.norvilio.marketing.consent.interactors.GetMarketingVisibility;
import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.usecases.InitTransaction;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopCheckoutViewModel_Factory implements Factory<ShopCheckoutViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InitTransaction> initTransactionProvider;

  private final Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider;

  private final Provider<GetMarketingVisibility> getMarketingVisibilityProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Keeps the providers and does not call them, so no dependency is resolved until get() runs.
   */
  public ShopCheckoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitTransaction> initTransactionProvider,
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.initTransactionProvider = initTransactionProvider;
    this.getLoggedInUserEmailProvider = getLoggedInUserEmailProvider;
    this.getMarketingVisibilityProvider = getMarketingVisibilityProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ShopCheckoutViewModel get() {
    // Each of the five providers is queried on every call, in constructor-parameter order. Because
    // all five types differ, a mismatch in argument order fails to compile instead of passing a
    // wrong value. A second call asks every provider again, so whether two view models share a
    // dependency depends only on the providers supplied.
    return newInstance(savedStateHandleProvider.get(), initTransactionProvider.get(), getLoggedInUserEmailProvider.get(), getMarketingVisibilityProvider.get(), cartRepositoryProvider.get());
  }

  public static ShopCheckoutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitTransaction> initTransactionProvider,
      Provider<GetLoggedInUserEmail> getLoggedInUserEmailProvider,
      Provider<GetMarketingVisibility> getMarketingVisibilityProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new ShopCheckoutViewModel_Factory(savedStateHandleProvider, initTransactionProvider, getLoggedInUserEmailProvider, getMarketingVisibilityProvider, cartRepositoryProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build the view model without a
   * factory or providers. The argument order must stay in step with the ShopCheckoutViewModel
   * constructor.
   */
  public static ShopCheckoutViewModel newInstance(SavedStateHandle savedStateHandle,
      InitTransaction initTransaction, GetLoggedInUserEmail getLoggedInUserEmail,
      GetMarketingVisibility getMarketingVisibility, CartRepository cartRepository) {
    return new ShopCheckoutViewModel(savedStateHandle, initTransaction, getLoggedInUserEmail, getMarketingVisibility, cartRepository);
  }
}

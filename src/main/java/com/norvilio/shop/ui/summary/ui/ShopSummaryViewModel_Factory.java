/*
 * Builds ShopSummaryViewModel objects for Dagger from five providers: the saved state handle,
 * GetToken, CheckProduct, the cart repository and GetAdditionalProducts. The constructor stores
 * them. Each get() resolves all five and passes the values through newInstance to the view model
 * constructor, so every call yields a new view model.
 */
package com.norvilio.shop.ui.summary.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.auth.interactors.GetToken;
import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.usecases.CheckProduct;
import com.norvilio.shop.usecases.GetAdditionalProducts;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopSummaryViewModel_Factory implements Factory<ShopSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetToken> getTokenProvider;

  private final Provider<CheckProduct> checkProductProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<GetAdditionalProducts> getAdditionalProductsProvider;

  public ShopSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetToken> getTokenProvider, Provider<CheckProduct> checkProductProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<GetAdditionalProducts> getAdditionalProductsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTokenProvider = getTokenProvider;
    this.checkProductProvider = checkProductProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.getAdditionalProductsProvider = getAdditionalProductsProvider;
  }

  @Override
  public ShopSummaryViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; sharing
    // of the resolved objects is decided by each provider's binding.
    return newInstance(savedStateHandleProvider.get(), getTokenProvider.get(), checkProductProvider.get(), cartRepositoryProvider.get(), getAdditionalProductsProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers in a new factory.
   */
  public static ShopSummaryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetToken> getTokenProvider,
      Provider<CheckProduct> checkProductProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<GetAdditionalProducts> getAdditionalProductsProvider) {
    return new ShopSummaryViewModel_Factory(savedStateHandleProvider, getTokenProvider, checkProductProvider, cartRepositoryProvider, getAdditionalProductsProvider);
  }

  /**
   * Creates the view model directly from resolved values with no provider lookups; the parameter
   * order mirrors ShopSummaryViewModel's constructor.
   */
  public static ShopSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      GetToken getToken, CheckProduct checkProduct, CartRepository cartRepository,
      GetAdditionalProducts getAdditionalProducts) {
    return new ShopSummaryViewModel(savedStateHandle, getToken, checkProduct, cartRepository, getAdditionalProducts);
  }
}

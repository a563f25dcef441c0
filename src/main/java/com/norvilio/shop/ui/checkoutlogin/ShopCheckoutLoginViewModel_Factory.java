/*
 * Builds ShopCheckoutLoginViewModel instances from a SavedStateHandle, a PostTemporaryCart use
 * case and the cart repository. The factory keeps one provider for each dependency. get() asks
 * each provider in constructor order and passes the three values to newInstance, which calls the
 * constructor. create wraps the three providers in a new factory.
 */
package com.norvilio.shop.ui.checkoutlogin;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.usecases.PostTemporaryCart;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopCheckoutLoginViewModel_Factory implements Factory<ShopCheckoutLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostTemporaryCart> postTemporaryCartProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public ShopCheckoutLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostTemporaryCart> postTemporaryCartProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postTemporaryCartProvider = postTemporaryCartProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ShopCheckoutLoginViewModel get() {
    // Nothing is cached here. A second get() asks all three providers again, so whether
    // dependencies are shared depends only on the providers passed in.
    return newInstance(savedStateHandleProvider.get(), postTemporaryCartProvider.get(), cartRepositoryProvider.get());
  }

  public static ShopCheckoutLoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostTemporaryCart> postTemporaryCartProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new ShopCheckoutLoginViewModel_Factory(savedStateHandleProvider, postTemporaryCartProvider, cartRepositoryProvider);
  }

  /**
   * Static, so callers holding the dependencies can build the view model directly. The argument
   * order must match the constructor.
   */
  public static ShopCheckoutLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      PostTemporaryCart postTemporaryCart, CartRepository cartRepository) {
    return new ShopCheckoutLoginViewModel(savedStateHandle, postTemporaryCart, cartRepository);
  }
}

/*
 * Builds BuyCardViewModel instances for Dagger from a ShopRepository and a CartRepository. The
 * factory keeps one provider for each constructor dependency, and get() pulls a value from each
 * provider and hands both to newInstance. create wraps two providers in a new factory, and
 * newInstance is the plain constructor call for callers that already hold the dependencies.
 */
package com.norvilio.shop.ui.buycard.ui;

import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.repo.ShopRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyCardViewModel_Factory implements Factory<BuyCardViewModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public BuyCardViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public BuyCardViewModel get() {
    // Both providers are asked again on every call, shop repository first, to match the
    // constructor order; nothing is cached in the factory itself.
    return newInstance(shopRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static BuyCardViewModel_Factory create(Provider<ShopRepository> shopRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new BuyCardViewModel_Factory(shopRepositoryProvider, cartRepositoryProvider);
  }

  public static BuyCardViewModel newInstance(ShopRepository shopRepository,
      CartRepository cartRepository) {
    return new BuyCardViewModel(shopRepository, cartRepository);
  }
}

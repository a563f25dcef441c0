/*
 * Builds ShopOverviewViewModel objects for Dagger from one ShopRepository provider, which is
 * stored at construction. Each get() asks that provider for a repository and hands it to
 * newInstance, which calls the constructor, so every get() returns a new view model.
 */
package com.norvilio.shop.ui.overview.ui;

import com.norvilio.shop.repo.ShopRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShopOverviewViewModel_Factory implements Factory<ShopOverviewViewModel> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  public ShopOverviewViewModel_Factory(Provider<ShopRepository> shopRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ShopOverviewViewModel get() {
    // Whether the repository is shared or new on each call depends on the provider's binding, not
    // on this class.
    return newInstance(shopRepositoryProvider.get());
  }

  public static ShopOverviewViewModel_Factory create(
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ShopOverviewViewModel_Factory(shopRepositoryProvider);
  }

  public static ShopOverviewViewModel newInstance(ShopRepository shopRepository) {
    return new ShopOverviewViewModel(shopRepository);
  }
}

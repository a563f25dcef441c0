/*
 * Builds ExcursionSearchScreenViewModel objects for Dagger from a SearchInteractors provider and a
 * ShopRepository provider. These are stored by the constructor or by create. Each get resolves
 * both providers and passes the values to newInstance, which calls the view model constructor.
 */
package com.norvilio.search.excursion;

import com.norvilio.search.SearchInteractors;
import com.norvilio.shop.repo.ShopRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExcursionSearchScreenViewModel_Factory implements Factory<ExcursionSearchScreenViewModel> {
  private final Provider<SearchInteractors> searchInteractorsProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  public ExcursionSearchScreenViewModel_Factory(
      Provider<SearchInteractors> searchInteractorsProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    this.searchInteractorsProvider = searchInteractorsProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public ExcursionSearchScreenViewModel get() {
    // SearchInteractors is resolved before ShopRepository. If the first provider throws, the
    // repository is never requested and no view model is returned.
    return newInstance(searchInteractorsProvider.get(), shopRepositoryProvider.get());
  }

  public static ExcursionSearchScreenViewModel_Factory create(
      Provider<SearchInteractors> searchInteractorsProvider,
      Provider<ShopRepository> shopRepositoryProvider) {
    return new ExcursionSearchScreenViewModel_Factory(searchInteractorsProvider, shopRepositoryProvider);
  }

  public static ExcursionSearchScreenViewModel newInstance(SearchInteractors searchInteractors,
      ShopRepository shopRepository) {
    return new ExcursionSearchScreenViewModel(searchInteractors, shopRepository);
  }
}

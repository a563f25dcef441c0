/*
 * Builds EvteRioViewModel instances for dependency injection from a GetFavorites provider and a
 * DeleteFavorite provider. create wraps the two providers in a factory, and get pulls one value
 * from each and hands them to newInstance, which calls the view model's constructor.
 */
package com.norvilio.excursions.ui.saved_excursions.ui;

import com.norvilio.excursions.interactors.DeleteFavorite;
import com.norvilio.excursions.interactors.GetFavorites;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EvteRioViewModel_Factory implements Factory<EvteRioViewModel> {
  private final Provider<GetFavorites> getFavoritesProvider;

  private final Provider<DeleteFavorite> deleteFavoriteProvider;

  public EvteRioViewModel_Factory(Provider<GetFavorites> getFavoritesProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    this.getFavoritesProvider = getFavoritesProvider;
    this.deleteFavoriteProvider = deleteFavoriteProvider;
  }

  /**
   * Each call builds a new EvteRioViewModel and asks both providers again, so no view
   * model is cached here.
   */
  @Override
  public EvteRioViewModel get() {
    return newInstance(getFavoritesProvider.get(), deleteFavoriteProvider.get());
  }

  public static EvteRioViewModel_Factory create(
      Provider<GetFavorites> getFavoritesProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    return new EvteRioViewModel_Factory(getFavoritesProvider, deleteFavoriteProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding concrete GetFavorites and
   * DeleteFavorite objects can build the view model without going through providers.
   */
  public static EvteRioViewModel newInstance(GetFavorites getFavorites,
      DeleteFavorite deleteFavorite) {
    return new EvteRioViewModel(getFavorites, deleteFavorite);
  }
}

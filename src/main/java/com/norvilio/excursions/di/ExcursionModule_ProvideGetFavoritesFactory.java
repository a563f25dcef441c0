/*
 * Supplies GetFavorites from ExcursionModule.INSTANCE, unlike GetFavorite, which comes from the
 * nested ExcursionDetailModule. get() reads ExcursionInteractors from the provider and passes it
 * to the static provideGetFavorites.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetFavorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideGetFavoritesFactory implements Factory<GetFavorites> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideGetFavoritesFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetFavorites get() {
    // Nothing is cached; each call resolves the provider and runs the module method again.
    return provideGetFavorites(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideGetFavoritesFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideGetFavoritesFactory(interactorsProvider);
  }

  public static GetFavorites provideGetFavorites(ExcursionInteractors interactors) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideGetFavorites(interactors));
  }
}

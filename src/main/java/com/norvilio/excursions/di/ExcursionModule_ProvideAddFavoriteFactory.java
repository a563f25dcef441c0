/*
 * Supplies AddFavorite to the dependency graph. get() reads ExcursionInteractors from its provider
 * and forwards it to ExcursionModule.INSTANCE through the static provideAddFavorite.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.AddFavorite;
import com.norvilio.excursions.interactors.ExcursionInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideAddFavoriteFactory implements Factory<AddFavorite> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideAddFavoriteFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public AddFavorite get() {
    return provideAddFavorite(interactorsProvider.get());
  }

  /**
   * Does the same as the constructor: the provider is stored unchanged and is not read until get()
   * runs.
   */
  public static ExcursionModule_ProvideAddFavoriteFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideAddFavoriteFactory(interactorsProvider);
  }

  public static AddFavorite provideAddFavorite(ExcursionInteractors interactors) {
    // A null return from the module fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideAddFavorite(interactors));
  }
}

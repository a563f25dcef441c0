/*
 * Supplies DeleteFavorite. get() resolves ExcursionInteractors from the stored provider and hands
 * it to the static provideDeleteFavorite, which calls ExcursionModule.INSTANCE.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.DeleteFavorite;
import com.norvilio.excursions.interactors.ExcursionInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideDeleteFavoriteFactory implements Factory<DeleteFavorite> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideDeleteFavoriteFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public DeleteFavorite get() {
    return provideDeleteFavorite(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideDeleteFavoriteFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideDeleteFavoriteFactory(interactorsProvider);
  }

  /**
   * Can be called without a factory instance when an ExcursionInteractors is already at hand; it
   * skips the provider but keeps the same null check.
   */
  public static DeleteFavorite provideDeleteFavorite(ExcursionInteractors interactors) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideDeleteFavorite(interactors));
  }
}

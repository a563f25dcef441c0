/*
 * Builds GetFavorite objects for the dependency graph. get() pulls an ExcursionInteractors from
 * the stored provider and passes it to the static provideGetFavorite, which delegates to the
 * shared INSTANCE of the nested ExcursionDetailModule rather than to ExcursionModule itself.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetFavorite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory implements Factory<GetFavorite> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetFavorite get() {
    // No result is cached here, so each call asks the provider again and runs the module method
    // anew.
    return provideGetFavorite(interactorsProvider.get());
  }

  public static ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ExcursionDetailModule_ProvideGetFavoriteFactory(interactorsProvider);
  }

  public static GetFavorite provideGetFavorite(ExcursionInteractors interactors) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null GetFavorite.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.ExcursionDetailModule.INSTANCE.provideGetFavorite(interactors));
  }
}

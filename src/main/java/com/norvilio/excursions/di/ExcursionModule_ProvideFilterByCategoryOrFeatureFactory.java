/*
 * Supplies FilterExcursionsByFilterOptions, even though the factory and its provide method are
 * named for filtering by category or feature. get() reads ExcursionInteractors from the provider
 * and passes it to the static provideFilterByCategoryOrFeature, which calls
 * ExcursionModule.INSTANCE.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.FilterExcursionsByFilterOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideFilterByCategoryOrFeatureFactory implements Factory<FilterExcursionsByFilterOptions> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideFilterByCategoryOrFeatureFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public FilterExcursionsByFilterOptions get() {
    // Each call goes back to the provider and the module; this factory holds no instance of its
    // own.
    return provideFilterByCategoryOrFeature(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideFilterByCategoryOrFeatureFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideFilterByCategoryOrFeatureFactory(interactorsProvider);
  }

  public static FilterExcursionsByFilterOptions provideFilterByCategoryOrFeature(
      ExcursionInteractors interactors) {
    // The module result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideFilterByCategoryOrFeature(interactors));
  }
}

/*
 * Supplies FilterExcursions. get() takes an ExcursionInteractors from the stored provider and
 * hands it to ExcursionModule.INSTANCE via the static provideFilterExcursions.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.FilterExcursions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideFilterExcursionsFactory implements Factory<FilterExcursions> {
  /**
   * Held as a provider rather than as an instance, so the dependency is resolved at each get()
   * call, not at construction.
   */
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideFilterExcursionsFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public FilterExcursions get() {
    return provideFilterExcursions(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideFilterExcursionsFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideFilterExcursionsFactory(interactorsProvider);
  }

  public static FilterExcursions provideFilterExcursions(ExcursionInteractors interactors) {
    // Throws a NullPointerException if the module's provideFilterExcursions returns null.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideFilterExcursions(interactors));
  }
}

/*
 * Supplies GetFilterOptions. get() resolves ExcursionInteractors through the provider, and the
 * static provideFilterOptions passes it to ExcursionModule.INSTANCE and then null-checks the
 * result.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetFilterOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideFilterOptionsFactory implements Factory<GetFilterOptions> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideFilterOptionsFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetFilterOptions get() {
    return provideFilterOptions(interactorsProvider.get());
  }

  /**
   * Does the same as calling the constructor; nothing is resolved until get() is called.
   */
  public static ExcursionModule_ProvideFilterOptionsFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideFilterOptionsFactory(interactorsProvider);
  }

  public static GetFilterOptions provideFilterOptions(ExcursionInteractors interactors) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideFilterOptions(interactors));
  }
}

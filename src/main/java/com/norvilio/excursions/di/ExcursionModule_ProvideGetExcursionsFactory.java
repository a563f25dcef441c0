/*
 * Supplies GetExcursions. get() reads ExcursionInteractors from the stored provider, and the
 * static provideGetExcursions forwards it to ExcursionModule.INSTANCE.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetExcursions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExcursionModule_ProvideGetExcursionsFactory implements Factory<GetExcursions> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideGetExcursionsFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetExcursions get() {
    // The provider is read on every call, so this returns whatever the module builds from the
    // interactors it receives at that moment.
    return provideGetExcursions(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideGetExcursionsFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideGetExcursionsFactory(interactorsProvider);
  }

  public static GetExcursions provideGetExcursions(ExcursionInteractors interactors) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideGetExcursions(interactors));
  }
}

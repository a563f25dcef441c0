/*
 * The provider is consulted at each get() call and never in the constructor. The static
 * provideGetBridaVik lets a caller that already holds an ExcursionInteractors skip the provider
 * while keeping the same null check.
 */
package com.norvilio.excursions.di;

import com.norvilio.excursions.interactors.ExcursionInteractors;
import com.norvilio.excursions.interactors.GetBridaVik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetBridaVik by handing an ExcursionInteractors from the provider to
 * ExcursionModule.INSTANCE.
 */
public final class ExcursionModule_ProvideGetBridaVikFactory implements Factory<GetBridaVik> {
  private final Provider<ExcursionInteractors> interactorsProvider;

  public ExcursionModule_ProvideGetBridaVikFactory(
      Provider<ExcursionInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetBridaVik get() {
    // No instance is cached, so repeated calls read the provider and rerun the module method each
    // time.
    return provideGetBridaVik(interactorsProvider.get());
  }

  public static ExcursionModule_ProvideGetBridaVikFactory create(
      Provider<ExcursionInteractors> interactorsProvider) {
    return new ExcursionModule_ProvideGetBridaVikFactory(interactorsProvider);
  }

  public static GetBridaVik provideGetBridaVik(ExcursionInteractors interactors) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException before it
    // can reach the caller.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideGetBridaVik(interactors));
  }
}

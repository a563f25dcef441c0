/*
 * Supplies GetMarketingVisibility for dependency injection by asking MarketingConsentModule's
 * INSTANCE to derive it from a MarketingConsentInteractors object. get resolves the interactors
 * from the provider on every call and forwards them to the static provideGetMarketingVisibility,
 * which factories built by create and direct callers both use.
 */
package com.norvilio.marketing.consent.di;

import com.norvilio.marketing.consent.interactors.GetMarketingVisibility;
import com.norvilio.marketing.consent.interactors.MarketingConsentInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingConsentModule_ProvideGetMarketingVisibilityFactory implements Factory<GetMarketingVisibility> {
  private final Provider<MarketingConsentInteractors> interactorsProvider;

  public MarketingConsentModule_ProvideGetMarketingVisibilityFactory(
      Provider<MarketingConsentInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetMarketingVisibility get() {
    return provideGetMarketingVisibility(interactorsProvider.get());
  }

  public static MarketingConsentModule_ProvideGetMarketingVisibilityFactory create(
      Provider<MarketingConsentInteractors> interactorsProvider) {
    return new MarketingConsentModule_ProvideGetMarketingVisibilityFactory(interactorsProvider);
  }

  public static GetMarketingVisibility provideGetMarketingVisibility(
      MarketingConsentInteractors interactors) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // injection fails here instead of passing a null GetMarketingVisibility on.
    return Preconditions.checkNotNullFromProvides(MarketingConsentModule.INSTANCE.provideGetMarketingVisibility(interactors));
  }
}

/*
 * Supplies MarketingConsentInteractors for dependency injection, built by MarketingConsentModule's
 * INSTANCE from a Ktor HttpClient. Each get call resolves the client from its provider and asks
 * the module again, and this class caches nothing between calls.
 */
package com.norvilio.marketing.consent.di;

import com.norvilio.marketing.consent.interactors.MarketingConsentInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class MarketingConsentModule_ProvideMarketingConsentInteractorsFactory implements Factory<MarketingConsentInteractors> {
  private final Provider<HttpClient> httpClientProvider;

  public MarketingConsentModule_ProvideMarketingConsentInteractorsFactory(
      Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public MarketingConsentInteractors get() {
    return provideMarketingConsentInteractors(httpClientProvider.get());
  }

  public static MarketingConsentModule_ProvideMarketingConsentInteractorsFactory create(
      Provider<HttpClient> httpClientProvider) {
    return new MarketingConsentModule_ProvideMarketingConsentInteractorsFactory(httpClientProvider);
  }

  public static MarketingConsentInteractors provideMarketingConsentInteractors(
      HttpClient httpClient) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException, so a null interactors object is never handed to dependents.
    return Preconditions.checkNotNullFromProvides(MarketingConsentModule.INSTANCE.provideMarketingConsentInteractors(httpClient));
  }
}

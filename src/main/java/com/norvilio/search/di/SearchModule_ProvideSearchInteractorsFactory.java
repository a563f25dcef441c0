/*
 * Turns SearchModule's provideSearchInteractors method into a Dagger Factory for
 * SearchInteractors. It stores an HttpClient provider and a PlacesClient provider. Each get
 * resolves both and passes them to the singleton SearchModule.INSTANCE, then returns the result
 * that method gives back.
 */
package com.norvilio.search.di;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.norvilio.search.SearchInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class SearchModule_ProvideSearchInteractorsFactory implements Factory<SearchInteractors> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public SearchModule_ProvideSearchInteractorsFactory(Provider<HttpClient> httpClientProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public SearchInteractors get() {
    return provideSearchInteractors(httpClientProvider.get(), placesClientProvider.get());
  }

  public static SearchModule_ProvideSearchInteractorsFactory create(
      Provider<HttpClient> httpClientProvider, Provider<PlacesClient> placesClientProvider) {
    return new SearchModule_ProvideSearchInteractorsFactory(httpClientProvider, placesClientProvider);
  }

  public static SearchInteractors provideSearchInteractors(HttpClient httpClient,
      PlacesClient placesClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. So
    // neither get nor this static helper ever returns null to its caller.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchInteractors(httpClient, placesClient));
  }
}

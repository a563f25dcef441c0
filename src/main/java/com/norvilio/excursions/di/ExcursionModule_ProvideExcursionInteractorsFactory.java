/*
 * Builds ExcursionInteractors from two dependencies, an AlnoRioDao and a ktor HttpClient. Each is
 * read from its own provider only when get() runs, never at construction. The static
 * provideExcursionInteractors passes both to ExcursionModule.INSTANCE and rejects a null result.
 */
package com.norvilio.excursions.di;

import com.norvilio.database.dao.AlnoRioDao;
import com.norvilio.excursions.interactors.ExcursionInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ExcursionModule_ProvideExcursionInteractorsFactory implements Factory<ExcursionInteractors> {
  private final Provider<AlnoRioDao> alnoRioDaoProvider;

  private final Provider<HttpClient> httpClientProvider;

  public ExcursionModule_ProvideExcursionInteractorsFactory(
      Provider<AlnoRioDao> alnoRioDaoProvider, Provider<HttpClient> httpClientProvider) {
    this.alnoRioDaoProvider = alnoRioDaoProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ExcursionInteractors get() {
    // The DAO provider is read before the HTTP client provider. Because nothing is cached here,
    // both are read again on every call.
    return provideExcursionInteractors(alnoRioDaoProvider.get(), httpClientProvider.get());
  }

  public static ExcursionModule_ProvideExcursionInteractorsFactory create(
      Provider<AlnoRioDao> alnoRioDaoProvider, Provider<HttpClient> httpClientProvider) {
    return new ExcursionModule_ProvideExcursionInteractorsFactory(alnoRioDaoProvider, httpClientProvider);
  }

  public static ExcursionInteractors provideExcursionInteractors(AlnoRioDao alnoRioDao,
      HttpClient httpClient) {
    // A null from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ExcursionModule.INSTANCE.provideExcursionInteractors(alnoRioDao, httpClient));
  }
}

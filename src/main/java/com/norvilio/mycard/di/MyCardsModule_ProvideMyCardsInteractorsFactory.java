package com.norvilio.mycard.di;

import android.content.Context;

import com.norvilio.database.dao.AlnoRioDao;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideMyCardsInteractorsFactory implements Factory<MyCardsInteractors> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<AlnoRioDao> alnoRioDaoProvider;

  private final Provider<Context> contextProvider;

  public MyCardsModule_ProvideMyCardsInteractorsFactory(Provider<HttpClient> httpClientProvider,
      Provider<AlnoRioDao> alnoRioDaoProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.alnoRioDaoProvider = alnoRioDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCardsInteractors get() {
    return provideMyCardsInteractors(httpClientProvider.get(), alnoRioDaoProvider.get(), contextProvider.get());
  }

  public static MyCardsModule_ProvideMyCardsInteractorsFactory create(
      Provider<HttpClient> httpClientProvider, Provider<AlnoRioDao> alnoRioDaoProvider,
      Provider<Context> contextProvider) {
    return new MyCardsModule_ProvideMyCardsInteractorsFactory(httpClientProvider, alnoRioDaoProvider, contextProvider);
  }

  public static MyCardsInteractors provideMyCardsInteractors(HttpClient httpClient,
      AlnoRioDao alnoRioDao, Context context) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideMyCardsInteractors(httpClient, alnoRioDao, context));
  }
}

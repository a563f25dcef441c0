/*
 * Creates the ShopService from the Ktor HttpClient. The CartRepository, ProductRepository,
 * ShopRepository and ShopInteractors factories in this package all take ShopService as a
 * dependency.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.network.ShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ShopModule_ProvideShopServiceFactory implements Factory<ShopService> {
  private final Provider<HttpClient> httpClientProvider;

  public ShopModule_ProvideShopServiceFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ShopService get() {
    // The HttpClient is requested from its provider on each call, not captured at construction.
    return provideShopService(httpClientProvider.get());
  }

  public static ShopModule_ProvideShopServiceFactory create(
      Provider<HttpClient> httpClientProvider) {
    return new ShopModule_ProvideShopServiceFactory(httpClientProvider);
  }

  public static ShopService provideShopService(HttpClient httpClient) {
    // A null ShopService from the module method raises NullPointerException here, before any
    // repository receives it.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideShopService(httpClient));
  }
}

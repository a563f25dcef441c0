/*
 * Builds the ShopInteractors object that the CheckProduct, VerifyCard and other single-input
 * use-case factories in this package take as their only dependency. It stores four providers:
 * ShopService, ProductRepository, the Ktor HttpClient and AlnoRioDao. On each get call it resolves
 * all four and hands them to ShopModule.provideShopInteractors, whose result must be non-null.
 */
package com.norvilio.shop.di;

import com.norvilio.database.dao.AlnoRioDao;
import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.network.ShopService;
import com.norvilio.shop.repo.ProductRepository;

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
public final class ShopModule_ProvideShopInteractorsFactory implements Factory<ShopInteractors> {
  private final Provider<ShopService> shopServiceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  // Both this factory and the ShopService factory take an HttpClient provider, so this class
  // reaches the client directly as well as through its ShopService dependency's own factory.
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<AlnoRioDao> alnoRioDaoProvider;

  public ShopModule_ProvideShopInteractorsFactory(Provider<ShopService> shopServiceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<AlnoRioDao> alnoRioDaoProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.alnoRioDaoProvider = alnoRioDaoProvider;
  }

  @Override
  public ShopInteractors get() {
    // Resolution follows the argument order: ShopService, ProductRepository, HttpClient, then
    // AlnoRioDao. An exception from any provider aborts the call before the module method runs.
    return provideShopInteractors(shopServiceProvider.get(), productRepositoryProvider.get(), httpClientProvider.get(), alnoRioDaoProvider.get());
  }

  public static ShopModule_ProvideShopInteractorsFactory create(
      Provider<ShopService> shopServiceProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<HttpClient> httpClientProvider, Provider<AlnoRioDao> alnoRioDaoProvider) {
    // Arguments must follow the constructor's parameter order. Because the four providers have
    // distinct generic types, swapping any two would not compile.
    return new ShopModule_ProvideShopInteractorsFactory(shopServiceProvider, productRepositoryProvider, httpClientProvider, alnoRioDaoProvider);
  }

  public static ShopInteractors provideShopInteractors(ShopService shopService,
      ProductRepository productRepository, HttpClient httpClient, AlnoRioDao alnoRioDao) {
    // checkNotNullFromProvides rejects a null ShopInteractors with NullPointerException, which
    // protects all the use-case factories that depend on it.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideShopInteractors(shopService, productRepository, httpClient, alnoRioDao));
  }
}

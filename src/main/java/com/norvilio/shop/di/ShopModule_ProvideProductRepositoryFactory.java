/*
 * Supplies a ProductRepository that ShopModule builds from a ShopService resolved in get. The
 * ShopInteractors factory in this package also takes a ProductRepository provider.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.network.ShopService;
import com.norvilio.shop.repo.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ShopModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<ShopService> shopServiceProvider;

  public ShopModule_ProvideProductRepositoryFactory(Provider<ShopService> shopServiceProvider) {
    this.shopServiceProvider = shopServiceProvider;
  }

  @Override
  public ProductRepository get() {
    // The ShopService is requested from its provider on every call, and the repository is built
    // from whatever that provider returns.
    return provideProductRepository(shopServiceProvider.get());
  }

  public static ShopModule_ProvideProductRepositoryFactory create(
      Provider<ShopService> shopServiceProvider) {
    return new ShopModule_ProvideProductRepositoryFactory(shopServiceProvider);
  }

  public static ProductRepository provideProductRepository(ShopService shopService) {
    // Static entry point for callers that already hold a ShopService. It still throws
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideProductRepository(shopService));
  }
}

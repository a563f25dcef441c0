/*
 * Supplies a ShopRepository built by ShopModule.provideShopRepository from a ShopService that is
 * resolved when get is called.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.network.ShopService;
import com.norvilio.shop.repo.ShopRepository;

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
public final class ShopModule_ProvideShopRepositoryFactory implements Factory<ShopRepository> {
  private final Provider<ShopService> shopServiceProvider;

  public ShopModule_ProvideShopRepositoryFactory(Provider<ShopService> shopServiceProvider) {
    this.shopServiceProvider = shopServiceProvider;
  }

  @Override
  public ShopRepository get() {
    // A ShopService is pulled on every call, and each call invokes the module method once.
    return provideShopRepository(shopServiceProvider.get());
  }

  public static ShopModule_ProvideShopRepositoryFactory create(
      Provider<ShopService> shopServiceProvider) {
    return new ShopModule_ProvideShopRepositoryFactory(shopServiceProvider);
  }

  public static ShopRepository provideShopRepository(ShopService shopService) {
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideShopRepository(shopService));
  }
}

/*
 * Supplies a CartRepository by passing a ShopService and a RetrieveCoupon use case to
 * ShopModule.provideCartRepository. The two providers are stored at construction and only queried
 * inside get, so the dependencies are not looked up until a repository is requested.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.network.ShopService;
import com.norvilio.shop.repo.CartRepository;
import com.norvilio.shop.usecases.RetrieveCoupon;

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
public final class ShopModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final Provider<ShopService> shopServiceProvider;

  private final Provider<RetrieveCoupon> retrieveCouponProvider;

  public ShopModule_ProvideCartRepositoryFactory(Provider<ShopService> shopServiceProvider,
      Provider<RetrieveCoupon> retrieveCouponProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.retrieveCouponProvider = retrieveCouponProvider;
  }

  @Override
  public CartRepository get() {
    // Both dependencies are fetched on every call, ShopService first. Whether the same objects
    // come back each time depends on how those providers are scoped.
    return provideCartRepository(shopServiceProvider.get(), retrieveCouponProvider.get());
  }

  public static ShopModule_ProvideCartRepositoryFactory create(
      Provider<ShopService> shopServiceProvider, Provider<RetrieveCoupon> retrieveCouponProvider) {
    return new ShopModule_ProvideCartRepositoryFactory(shopServiceProvider, retrieveCouponProvider);
  }

  public static CartRepository provideCartRepository(ShopService shopService,
      RetrieveCoupon retrieveCoupon) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideCartRepository(shopService, retrieveCoupon));
  }
}

/*
 * Provides RetrieveCoupon from ShopInteractors via ShopModule.provideRetrieveCoupon. The
 * CartRepository factory in this package takes a RetrieveCoupon provider as its second dependency.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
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
public final class ShopModule_ProvideRetrieveCouponFactory implements Factory<RetrieveCoupon> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideRetrieveCouponFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RetrieveCoupon get() {
    // ShopInteractors is fetched on each call, so whether coupons share state depends on the
    // provider's scope.
    return provideRetrieveCoupon(interactorsProvider.get());
  }

  public static ShopModule_ProvideRetrieveCouponFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideRetrieveCouponFactory(interactorsProvider);
  }

  public static RetrieveCoupon provideRetrieveCoupon(ShopInteractors interactors) {
    // A null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideRetrieveCoupon(interactors));
  }
}

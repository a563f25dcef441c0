/*
 * Produces GetRenewCardsData on demand from ShopInteractors. It delegates construction to
 * ShopModule.provideGetRenewCardsData and rejects a null result.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.GetRenewCardsData;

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
public final class ShopModule_ProvideGetRenewCardsDataFactory implements Factory<GetRenewCardsData> {
  // Only the provider is kept, not the interactors, so they are obtained afresh in each get call.
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideGetRenewCardsDataFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetRenewCardsData get() {
    return provideGetRenewCardsData(interactorsProvider.get());
  }

  public static ShopModule_ProvideGetRenewCardsDataFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideGetRenewCardsDataFactory(interactorsProvider);
  }

  public static GetRenewCardsData provideGetRenewCardsData(ShopInteractors interactors) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise. The caller therefore always gets a usable GetRenewCardsData
    // or an exception.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideGetRenewCardsData(interactors));
  }
}

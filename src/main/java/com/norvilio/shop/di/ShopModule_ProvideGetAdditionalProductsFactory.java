/*
 * Produces GetAdditionalProducts for injection: get resolves ShopInteractors from the stored
 * provider and passes it to ShopModule.provideGetAdditionalProducts.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.GetAdditionalProducts;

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
public final class ShopModule_ProvideGetAdditionalProductsFactory implements Factory<GetAdditionalProducts> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideGetAdditionalProductsFactory(
      Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetAdditionalProducts get() {
    return provideGetAdditionalProducts(interactorsProvider.get());
  }

  public static ShopModule_ProvideGetAdditionalProductsFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    // create and the public constructor do the same thing, so the graph may use either one to wire
    // in the interactors provider.
    return new ShopModule_ProvideGetAdditionalProductsFactory(interactorsProvider);
  }

  public static GetAdditionalProducts provideGetAdditionalProducts(ShopInteractors interactors) {
    // Static so that code already holding a ShopInteractors can build the use case without a
    // provider. A null from the module method still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideGetAdditionalProducts(interactors));
  }
}

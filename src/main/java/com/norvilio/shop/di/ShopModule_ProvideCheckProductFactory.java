/*
 * Supplies a CheckProduct use case by handing the ShopInteractors from its provider to
 * ShopModule.provideCheckProduct whenever get is called.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.CheckProduct;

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
public final class ShopModule_ProvideCheckProductFactory implements Factory<CheckProduct> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideCheckProductFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public CheckProduct get() {
    // The interactors are looked up per call rather than at construction, so building this factory
    // does not require a ShopInteractors to exist yet.
    return provideCheckProduct(interactorsProvider.get());
  }

  public static ShopModule_ProvideCheckProductFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideCheckProductFactory(interactorsProvider);
  }

  public static CheckProduct provideCheckProduct(ShopInteractors interactors) {
    // A null result from the module method becomes a NullPointerException here, instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideCheckProduct(interactors));
  }
}

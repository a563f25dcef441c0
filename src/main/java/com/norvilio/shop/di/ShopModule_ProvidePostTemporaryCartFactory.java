/*
 * Supplies PostTemporaryCart by resolving ShopInteractors in get and passing it to
 * ShopModule.providePostTemporaryCart.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.PostTemporaryCart;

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
public final class ShopModule_ProvidePostTemporaryCartFactory implements Factory<PostTemporaryCart> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvidePostTemporaryCartFactory(Provider<ShopInteractors> interactorsProvider) {
    // Only the provider reference is stored, and nothing is resolved until get runs.
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public PostTemporaryCart get() {
    return providePostTemporaryCart(interactorsProvider.get());
  }

  public static ShopModule_ProvidePostTemporaryCartFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvidePostTemporaryCartFactory(interactorsProvider);
  }

  public static PostTemporaryCart providePostTemporaryCart(ShopInteractors interactors) {
    // Wraps the module call in checkNotNullFromProvides, so a null PostTemporaryCart turns into a
    // NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.providePostTemporaryCart(interactors));
  }
}

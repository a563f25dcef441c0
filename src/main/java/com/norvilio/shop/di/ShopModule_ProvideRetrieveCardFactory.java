/*
 * Provides RetrieveCard by passing the ShopInteractors obtained at get time to
 * ShopModule.provideRetrieveCard.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.RetrieveCard;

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
public final class ShopModule_ProvideRetrieveCardFactory implements Factory<RetrieveCard> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideRetrieveCardFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RetrieveCard get() {
    // The dependency is resolved lazily, once per call, so constructing this factory does not
    // build ShopInteractors.
    return provideRetrieveCard(interactorsProvider.get());
  }

  public static ShopModule_ProvideRetrieveCardFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideRetrieveCardFactory(interactorsProvider);
  }

  public static RetrieveCard provideRetrieveCard(ShopInteractors interactors) {
    // Guards the module result with checkNotNullFromProvides, which throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideRetrieveCard(interactors));
  }
}

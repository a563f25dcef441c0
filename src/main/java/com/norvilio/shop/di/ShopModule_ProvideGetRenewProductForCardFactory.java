/*
 * Provides GetRenewProductForCard by forwarding the ShopInteractors resolved at get time to
 * ShopModule.provideGetRenewProductForCard.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.GetRenewProductForCard;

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
public final class ShopModule_ProvideGetRenewProductForCardFactory implements Factory<GetRenewProductForCard> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideGetRenewProductForCardFactory(
      Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetRenewProductForCard get() {
    // Each call asks the provider again. Whether successive use cases share the same interactors
    // depends on that provider's scope, not on this class.
    return provideGetRenewProductForCard(interactorsProvider.get());
  }

  public static ShopModule_ProvideGetRenewProductForCardFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideGetRenewProductForCardFactory(interactorsProvider);
  }

  public static GetRenewProductForCard provideGetRenewProductForCard(ShopInteractors interactors) {
    // A null from the module method is reported as a NullPointerException at this point, rather
    // than later where the use case is used.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideGetRenewProductForCard(interactors));
  }
}

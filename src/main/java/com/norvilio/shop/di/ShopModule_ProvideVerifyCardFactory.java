/*
 * Provides VerifyCard by passing ShopInteractors, resolved in get, to
 * ShopModule.provideVerifyCard.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.VerifyCard;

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
public final class ShopModule_ProvideVerifyCardFactory implements Factory<VerifyCard> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideVerifyCardFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public VerifyCard get() {
    // Every call re-queries the interactors provider and invokes the module method once, with no
    // caching in this class.
    return provideVerifyCard(interactorsProvider.get());
  }

  public static ShopModule_ProvideVerifyCardFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideVerifyCardFactory(interactorsProvider);
  }

  public static VerifyCard provideVerifyCard(ShopInteractors interactors) {
    // checkNotNullFromProvides returns the use case unchanged, or throws NullPointerException if
    // the module method produced null.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideVerifyCard(interactors));
  }
}

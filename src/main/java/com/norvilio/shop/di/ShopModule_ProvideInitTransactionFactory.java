/*
 * Provides InitTransaction through ShopModule.provideInitTransaction, feeding it ShopInteractors
 * taken from a provider stored at construction.
 */
package com.norvilio.shop.di;

import com.norvilio.shop.ShopInteractors;
import com.norvilio.shop.usecases.InitTransaction;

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
public final class ShopModule_ProvideInitTransactionFactory implements Factory<InitTransaction> {
  private final Provider<ShopInteractors> interactorsProvider;

  public ShopModule_ProvideInitTransactionFactory(Provider<ShopInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public InitTransaction get() {
    // Nothing is cached here: every get call invokes the module method once and returns its
    // result.
    return provideInitTransaction(interactorsProvider.get());
  }

  public static ShopModule_ProvideInitTransactionFactory create(
      Provider<ShopInteractors> interactorsProvider) {
    return new ShopModule_ProvideInitTransactionFactory(interactorsProvider);
  }

  public static InitTransaction provideInitTransaction(ShopInteractors interactors) {
    // Fails fast with NullPointerException if the module method returns null, so a faulty provider
    // method shows up where the use case is created.
    return Preconditions.checkNotNullFromProvides(ShopModule.INSTANCE.provideInitTransaction(interactors));
  }
}

/*
 * Hands out a GetPurchasesPage by calling MyCardsModule.INSTANCE.provideGetPaymentSessionPage with
 * interactors from the held provider and null-checking the result. Note the factory and method
 * name differ from the returned type.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetPurchasesPage;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetPaymentSessionPageFactory implements Factory<GetPurchasesPage> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetPaymentSessionPageFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetPurchasesPage get() {
    // Each get() reads the provider again; no earlier result is kept.
    return provideGetPaymentSessionPage(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetPaymentSessionPageFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetPaymentSessionPageFactory(interactorsProvider);
  }

  // Static path for callers holding interactors; checkNotNullFromProvides throws
  // NullPointerException when the module returns null.
  public static GetPurchasesPage provideGetPaymentSessionPage(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetPaymentSessionPage(interactors));
  }
}

/*
 * Returns a GetCardsFromApi built by MyCardsModule.INSTANCE.provideGetCardsFromApi from
 * interactors taken out of the held provider, after a null check.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetCardsFromApi;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetCardsFromApiFactory implements Factory<GetCardsFromApi> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetCardsFromApiFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetCardsFromApi get() {
    // The provider is consulted on each get(), so whether callers share one instance depends on
    // the provider and the module, not on this factory.
    return provideGetCardsFromApi(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetCardsFromApiFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetCardsFromApiFactory(interactorsProvider);
  }

  // Static entry for code that already has interactors; checkNotNullFromProvides throws
  // NullPointerException on a null module result.
  public static GetCardsFromApi provideGetCardsFromApi(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetCardsFromApi(interactors));
  }
}

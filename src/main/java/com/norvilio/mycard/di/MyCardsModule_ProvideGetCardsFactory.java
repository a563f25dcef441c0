/*
 * Makes a GetCards by handing interactors from the held provider to
 * MyCardsModule.INSTANCE.provideGetCards, with a null check on the result.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetCards;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetCardsFactory implements Factory<GetCards> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetCardsFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetCards get() {
    // Every call re-reads the provider; the factory keeps no reference to earlier results.
    return provideGetCards(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetCardsFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetCardsFactory(interactorsProvider);
  }

  // A null from provideGetCards becomes a NullPointerException through checkNotNullFromProvides.
  public static GetCards provideGetCards(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetCards(interactors));
  }
}

/*
 * Produces an AddDigitalCard by passing a MyCardsInteractors from the held provider into
 * MyCardsModule.INSTANCE.provideAddDigitalCard, then checking the result for null.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.AddDigitalCard;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideAddDigitalCardFactory implements Factory<AddDigitalCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideAddDigitalCardFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public AddDigitalCard get() {
    // The provider is asked again on every call and nothing is stored here, so any instance reuse
    // depends on the provider and the module method.
    return provideAddDigitalCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideAddDigitalCardFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideAddDigitalCardFactory(interactorsProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw NullPointerException rather
  // than return null.
  public static AddDigitalCard provideAddDigitalCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideAddDigitalCard(interactors));
  }
}

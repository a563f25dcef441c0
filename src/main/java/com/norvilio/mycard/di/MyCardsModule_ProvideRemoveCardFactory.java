package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.RemoveCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideRemoveCardFactory implements Factory<RemoveCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideRemoveCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RemoveCard get() {
    return provideRemoveCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideRemoveCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideRemoveCardFactory(interactorsProvider);
  }

  public static RemoveCard provideRemoveCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideRemoveCard(interactors));
  }
}

package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory implements Factory<RemoveLinkedAccountFromCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RemoveLinkedAccountFromCard get() {
    return provideRemoveLinkedAccountFromCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideRemoveLinkedAccountFromCardFactory(interactorsProvider);
  }

  public static RemoveLinkedAccountFromCard provideRemoveLinkedAccountFromCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideRemoveLinkedAccountFromCard(interactors));
  }
}

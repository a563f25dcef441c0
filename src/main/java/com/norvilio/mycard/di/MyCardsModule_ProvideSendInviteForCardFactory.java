package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.SendInviteForCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideSendInviteForCardFactory implements Factory<SendInviteForCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideSendInviteForCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SendInviteForCard get() {
    return provideSendInviteForCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideSendInviteForCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideSendInviteForCardFactory(interactorsProvider);
  }

  public static SendInviteForCard provideSendInviteForCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideSendInviteForCard(interactors));
  }
}

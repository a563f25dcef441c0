package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.VerifyCardInvite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideVerifyCardInviteFactory implements Factory<VerifyCardInvite> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideVerifyCardInviteFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public VerifyCardInvite get() {
    return provideVerifyCardInvite(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideVerifyCardInviteFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideVerifyCardInviteFactory(interactorsProvider);
  }

  public static VerifyCardInvite provideVerifyCardInvite(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideVerifyCardInvite(interactors));
  }
}

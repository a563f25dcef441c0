package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.RevokeCardInvite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideRevokeCardInviteFactory implements Factory<RevokeCardInvite> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideRevokeCardInviteFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RevokeCardInvite get() {
    return provideRevokeCardInvite(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideRevokeCardInviteFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideRevokeCardInviteFactory(interactorsProvider);
  }

  public static RevokeCardInvite provideRevokeCardInvite(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideRevokeCardInvite(interactors));
  }
}

/*
 * Builds GetInviteStatusForCard through MyCardsModule.INSTANCE.provideGetInviteStatusForCard,
 * using a MyCardsInteractors drawn from the held provider and rejecting a null result.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetInviteStatusForCard;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetInviteStatusForCardFactory implements Factory<GetInviteStatusForCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetInviteStatusForCardFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetInviteStatusForCard get() {
    // The provider is called on every get() and nothing is cached here, so sharing of instances
    // between calls depends on the provider and the module.
    return provideGetInviteStatusForCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetInviteStatusForCardFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetInviteStatusForCardFactory(interactorsProvider);
  }

  // Usable directly with interactors in hand; a null from the module method makes
  // checkNotNullFromProvides throw NullPointerException.
  public static GetInviteStatusForCard provideGetInviteStatusForCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetInviteStatusForCard(interactors));
  }
}

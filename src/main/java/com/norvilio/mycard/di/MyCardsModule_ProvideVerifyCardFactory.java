package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.VerifyCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideVerifyCardFactory implements Factory<VerifyCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideVerifyCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public VerifyCard get() {
    return provideVerifyCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideVerifyCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideVerifyCardFactory(interactorsProvider);
  }

  public static VerifyCard provideVerifyCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideVerifyCard(interactors));
  }
}

package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.RegisterCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideRegisterCardFactory implements Factory<RegisterCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideRegisterCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public RegisterCard get() {
    return provideRegisterCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideRegisterCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideRegisterCardFactory(interactorsProvider);
  }

  public static RegisterCard provideRegisterCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideRegisterCard(interactors));
  }
}

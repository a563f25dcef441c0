package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.MyCardsInteractors;
import com.norvilio.mycard.interactors.ReorderCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideReorderCardFactory implements Factory<ReorderCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideReorderCardFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ReorderCard get() {
    return provideReorderCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideReorderCardFactory create(Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideReorderCardFactory(interactorsProvider);
  }

  public static ReorderCard provideReorderCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideReorderCard(interactors));
  }
}

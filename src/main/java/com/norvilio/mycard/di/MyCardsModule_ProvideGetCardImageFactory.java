/*
 * Delivers a GetCardImage by passing interactors from the held provider into
 * MyCardsModule.INSTANCE.provideGetCardImage and null-checking what comes back.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetCardImage;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetCardImageFactory implements Factory<GetCardImage> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetCardImageFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetCardImage get() {
    // Nothing is cached here: each get() asks the provider again and calls the module again.
    return provideGetCardImage(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetCardImageFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetCardImageFactory(interactorsProvider);
  }

  // Callable directly with an interactors object; checkNotNullFromProvides throws
  // NullPointerException if the module returns null.
  public static GetCardImage provideGetCardImage(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetCardImage(interactors));
  }
}

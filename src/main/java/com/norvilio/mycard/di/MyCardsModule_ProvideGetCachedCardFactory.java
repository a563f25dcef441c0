/*
 * Hands out a GetCachedCard by calling MyCardsModule.INSTANCE.provideGetCachedCard with
 * interactors from the held provider, rejecting a null result.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetCachedCard;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetCachedCardFactory implements Factory<GetCachedCard> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetCachedCardFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetCachedCard get() {
    // The provider is read anew each call, and the factory stores no result of its own.
    return provideGetCachedCard(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetCachedCardFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetCachedCardFactory(interactorsProvider);
  }

  // Static route for callers already holding interactors; a null from the module raises
  // NullPointerException through checkNotNullFromProvides.
  public static GetCachedCard provideGetCachedCard(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetCachedCard(interactors));
  }
}

/*
 * Produces a GetPictures by passing interactors from the held provider into
 * MyCardsModule.INSTANCE.provideGetPictures and checking the result for null.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetPictures;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetPicturesFactory implements Factory<GetPictures> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetPicturesFactory(Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetPictures get() {
    // The provider is re-queried on each call; the factory itself holds no result between calls.
    return provideGetPictures(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetPicturesFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetPicturesFactory(interactorsProvider);
  }

  // A null module result is turned into a NullPointerException by checkNotNullFromProvides.
  public static GetPictures provideGetPictures(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetPictures(interactors));
  }
}

/*
 * Supplies GetCardsWithImages by giving interactors from the held provider to
 * MyCardsModule.INSTANCE.provideGetCardsWithImages and null-checking what it returns.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.GetCardsWithImages;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideGetCardsWithImagesFactory implements Factory<GetCardsWithImages> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideGetCardsWithImagesFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public GetCardsWithImages get() {
    // Each call fetches interactors from the provider again; the factory stores no result, so
    // reuse of instances is decided upstream.
    return provideGetCardsWithImages(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideGetCardsWithImagesFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideGetCardsWithImagesFactory(interactorsProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method yields null, so
  // get() never returns null.
  public static GetCardsWithImages provideGetCardsWithImages(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideGetCardsWithImages(interactors));
  }
}

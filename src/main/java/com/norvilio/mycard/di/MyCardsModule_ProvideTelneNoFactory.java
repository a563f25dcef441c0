/*
 * Wraps MyCardsModule.INSTANCE.provideTelneNo behind the Factory interface: create() builds a
 * factory around a provider, and the static provideTelneNo serves callers that already have
 * interactors.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.TelneNo;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TelneNo through MyCardsModule, taking a MyCardsInteractors from the provider
 * on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideTelneNoFactory implements Factory<TelneNo> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideTelneNoFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public TelneNo get() {
    // No TelneNo is kept between calls, so whether two calls share one depends on the provider and
    // the module method.
    return provideTelneNo(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideTelneNoFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideTelneNoFactory(interactorsProvider);
  }

  public static TelneNo provideTelneNo(MyCardsInteractors interactors) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never get a null TelneNo.
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideTelneNo(interactors));
  }
}

/*
 * Supplies DownloadVoucher objects by feeding a MyCardsInteractors from the held provider into
 * MyCardsModule.INSTANCE.provideDownloadVoucher and null-checking the returned value.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.DownloadVoucher;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideDownloadVoucherFactory implements Factory<DownloadVoucher> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideDownloadVoucherFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public DownloadVoucher get() {
    // The provider is queried on each get() and nothing is cached, so sharing of instances is
    // decided upstream.
    return provideDownloadVoucher(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideDownloadVoucherFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideDownloadVoucherFactory(interactorsProvider);
  }

  // checkNotNullFromProvides turns a null module result into a NullPointerException at this point.
  public static DownloadVoucher provideDownloadVoucher(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideDownloadVoucher(interactors));
  }
}

/*
 * Yields a DownloadPurchaseReceipt for its factory by calling
 * MyCardsModule.INSTANCE.provideDownloadInvoiceReceipt with interactors taken from the held
 * provider. Note the factory and method name differ from the returned type.
 */
package com.norvilio.mycard.di;

import com.norvilio.mycard.interactors.DownloadPurchaseReceipt;
import com.norvilio.mycard.interactors.MyCardsInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsModule_ProvideDownloadInvoiceReceiptFactory implements Factory<DownloadPurchaseReceipt> {
  private final Provider<MyCardsInteractors> interactorsProvider;

  public MyCardsModule_ProvideDownloadInvoiceReceiptFactory(
      Provider<MyCardsInteractors> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public DownloadPurchaseReceipt get() {
    // Each call reads the provider afresh; the factory keeps no result between calls.
    return provideDownloadInvoiceReceipt(interactorsProvider.get());
  }

  public static MyCardsModule_ProvideDownloadInvoiceReceiptFactory create(
      Provider<MyCardsInteractors> interactorsProvider) {
    return new MyCardsModule_ProvideDownloadInvoiceReceiptFactory(interactorsProvider);
  }

  // Static path usable without a factory; checkNotNullFromProvides throws NullPointerException if
  // the module hands back null, so callers never receive null.
  public static DownloadPurchaseReceipt provideDownloadInvoiceReceipt(MyCardsInteractors interactors) {
    return Preconditions.checkNotNullFromProvides(MyCardsModule.INSTANCE.provideDownloadInvoiceReceipt(interactors));
  }
}

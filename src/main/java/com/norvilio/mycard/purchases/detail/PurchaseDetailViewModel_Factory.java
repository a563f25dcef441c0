/*
 * Builds a PurchaseDetailViewModel from a saved state handle, a receipt downloader and a voucher
 * downloader, each supplied through a Dagger Provider. The constructor only stores the three
 * providers. Each call to get() resolves them in that order and passes the values to newInstance,
 * which calls the view model constructor. create() is a static shortcut for the constructor, and
 * newInstance serves callers that already hold the values.
 */
package com.norvilio.mycard.purchases.detail;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.DownloadPurchaseReceipt;
import com.norvilio.mycard.interactors.DownloadVoucher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchaseDetailViewModel_Factory implements Factory<PurchaseDetailViewModel> {
  /**
   * Providers are kept instead of values, so dependencies are resolved only when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider;

  private final Provider<DownloadVoucher> downloadVoucherProvider;

  public PurchaseDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider,
      Provider<DownloadVoucher> downloadVoucherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadPurchaseReceiptProvider = downloadPurchaseReceiptProvider;
    this.downloadVoucherProvider = downloadVoucherProvider;
  }

  @Override
  public PurchaseDetailViewModel get() {
    // The arguments follow newInstance's parameter order. The three types differ, so a misordering
    // fails to compile.
    return newInstance(savedStateHandleProvider.get(), downloadPurchaseReceiptProvider.get(), downloadVoucherProvider.get());
  }

  public static PurchaseDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider,
      Provider<DownloadVoucher> downloadVoucherProvider) {
    return new PurchaseDetailViewModel_Factory(savedStateHandleProvider, downloadPurchaseReceiptProvider, downloadVoucherProvider);
  }

  /**
   * This method is static, so a view model can be built from ready values without a factory
   * instance.
   */
  public static PurchaseDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      DownloadPurchaseReceipt downloadPurchaseReceipt, DownloadVoucher downloadVoucher) {
    return new PurchaseDetailViewModel(savedStateHandle, downloadPurchaseReceipt, downloadVoucher);
  }
}

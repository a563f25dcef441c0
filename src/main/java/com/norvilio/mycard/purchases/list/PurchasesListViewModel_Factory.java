/*
 * Builds PurchasesListViewModel instances for the dependency graph from three providers held since
 * construction. Each get call asks every provider for a value at that moment and passes the values
 * to newInstance in a fixed order: saved-state handle, page loader, then receipt downloader. The
 * static create and newInstance let callers build the factory, or the view model itself, without
 * an existing factory instance.
 */
package com.norvilio.mycard.purchases.list;

import androidx.lifecycle.SavedStateHandle;

import com.norvilio.mycard.interactors.DownloadPurchaseReceipt;
import com.norvilio.mycard.interactors.GetPurchasesPage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PurchasesListViewModel_Factory implements Factory<PurchasesListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPurchasesPage> getPurchasesPageProvider;

  private final Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider;

  public PurchasesListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPurchasesPage> getPurchasesPageProvider,
      Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPurchasesPageProvider = getPurchasesPageProvider;
    this.downloadPurchaseReceiptProvider = downloadPurchaseReceiptProvider;
  }

  @Override
  public PurchasesListViewModel get() {
    // Providers are read on every call rather than once at construction, so two view models share
    // a dependency only if that provider is scoped to return the same object.
    return newInstance(savedStateHandleProvider.get(), getPurchasesPageProvider.get(), downloadPurchaseReceiptProvider.get());
  }

  public static PurchasesListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPurchasesPage> getPurchasesPageProvider,
      Provider<DownloadPurchaseReceipt> downloadPurchaseReceiptProvider) {
    return new PurchasesListViewModel_Factory(savedStateHandleProvider, getPurchasesPageProvider, downloadPurchaseReceiptProvider);
  }

  /**
   * The argument order must match the PurchasesListViewModel constructor, since get relies on this
   * method to forward its values.
   */
  public static PurchasesListViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPurchasesPage getPurchasesPage, DownloadPurchaseReceipt downloadPurchaseReceipt) {
    return new PurchasesListViewModel(savedStateHandle, getPurchasesPage, downloadPurchaseReceipt);
  }
}

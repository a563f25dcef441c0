/*
 * One-off outcomes for the list screen: an error message given as a TextConfig, or a receipt URL.
 */
package com.norvilio.mycard.purchases.list

import com.norvilio.core.TextConfig

sealed class PurchasesListScreenSideEffect {
    data class ShowErrorSnackbar(val textConfig: TextConfig) : PurchasesListScreenSideEffect()

    data class DownloadInvoiceReceipt(val url: String) : PurchasesListScreenSideEffect()
}

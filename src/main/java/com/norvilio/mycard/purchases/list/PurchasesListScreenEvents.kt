/*
 * Requests the list screen sends for handling; only the receipt request carries data, the purchase
 * it concerns.
 */
package com.norvilio.mycard.purchases.list

import com.norvilio.card.datasource.domain.Purchase

sealed class PurchasesListScreenEvents {
    data object Refresh : PurchasesListScreenEvents()

    data object LoadNextPage : PurchasesListScreenEvents()

    data class DownloadPurchaseReceipt(
        val purchase: Purchase
    ) : PurchasesListScreenEvents()
}

/*
 * Draws the list row at a given index by choosing a composable from the purchase's subtype.
 * Tapping either kind of row passes the same purchase to onNavigateDetail. For Stripe purchases
 * only, the receipt action is not handled here: it is wrapped as a DownloadPurchaseReceipt event
 * and sent to onTriggerEvent.
 */
package com.norvilio.mycard.purchases.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.Purchase

/**
 * Renders one purchase row of the lazy list, depending on the purchase kind.
 */
class ItemContentFunction(
    private val items: List<Purchase>,
    private val onNavigateDetail: (purchase: Purchase) -> Unit,
    private val onTriggerEvent: (event: PurchasesListScreenEvents) -> Unit
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within items, or the lookup throws.
        val purchase = items[index]

        when (purchase) {
            is Purchase.Legacy ->
                LegacyPurchaseItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = purchase,
                    onOpenDetail = { onNavigateDetail(purchase) }
                )

            is Purchase.Stripe ->
                StripePurchaseItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = purchase,
                    onOpenDetail = { onNavigateDetail(purchase) },
                    onDownloadReceipt = {
                        onTriggerEvent(
                            PurchasesListScreenEvents.DownloadPurchaseReceipt(purchase = purchase)
                        )
                    }
                )
        }
    }
}

/*
 * Supplies the details block of a Stripe purchase as lazy list item content: DetailsBlock gets a
 * full-width modifier, the purchase cast to Purchase.Stripe, and the screen's event callback,
 * unchanged.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.card.datasource.domain.Purchase

internal class StripeDetailsItem(
    private val state: PurchaseDetailScreenState,
    private val onTriggerEvent: (PurchaseDetailScreenEvents) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        DetailsBlock(Modifier.fillMaxWidth(), state.purchase as Purchase.Stripe, onTriggerEvent)
    }
}

/*
 * Draws the checkout item at a lazy list index full width followed by a small gap, with card
 * number clicks routed through a handler built from the event callback.
 */
package com.norvilio.mycard.purchases.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.PurchaseCheckoutItem
import com.norvilio.ui_core.theme.AlnoRioTheme

/** Renders one checkout item followed by a small spacer. */
class PurchaseCheckoutItemContent(
    private val items: List<PurchaseCheckoutItem>,
    private val onCardNumberCopied: () -> Unit,
    private val onTriggerEvent: (PurchaseDetailEvent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below the list's size, or this throws.
        val item = items[index]
        // The click handler is remembered keyed on the event callback, so recompositions reuse it
        // until that callback changes.
        CheckoutItemView(
            modifier = Modifier.fillMaxWidth(),
            checkoutItem = item,
            onCardNumberCopied = onCardNumberCopied,
            onCardNumberClick = remember(onTriggerEvent) { CardNumberEventHandler(onTriggerEvent) },
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
    }
}

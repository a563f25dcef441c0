/*
 * Draws the promo-code row of a lazy list. The active codes come from the cart data, while
 * promoDataState and promoSelectionState come straight from the screen state. The row's events are
 * forwarded to onTriggerEvent.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.summary.components.SummaryPromoCodeItem

internal class PromoCodeItemContent(
    private val state: ShopSummaryScreenDataState,
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit
) : (@Composable LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SummaryPromoCodeItem(
            modifier = Modifier.fillMaxWidth(),
            promoCodes = state.cartData.activePromoCodes,
            promoDataState = state.promoDataState,
            promoSelectionState = state.promoSelectionState,
            onTriggerEvent = onTriggerEvent
        )
    }
}

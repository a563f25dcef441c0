/*
 * Draws the additional-products row of a lazy list from the screen state, followed by a gap. The
 * offered products come from state.additionalProducts and the selected ones from the cart data,
 * and the row's events go to onTriggerEvent.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.summary.components.SummaryAdditionalProductsItem
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class AdditionalProductsItemContent(
    private val state: ShopSummaryScreenDataState,
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit
) : (@Composable LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SummaryAdditionalProductsItem(
            modifier = Modifier.fillMaxWidth(),
            additionalProducts = state.additionalProducts,
            selectedAdditionalProducts = state.cartData.additionalProducts,
            onTriggerEvent = onTriggerEvent
        )
        // Extra-large theme spacing separates this row from the next list item.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl))
    }
}

/*
 * Renders one buy-new-card cart row. currentItem.value is read inside the composable call, so
 * recomposition shows the State's latest item without a new instance.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.summary.components.SummaryNewBuyItem
import com.norvilio.shop.utils.Cart

class BuyNewCardItemContent(
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    private val currentItem: State<Cart.Item.BuyNewCard>
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        SummaryNewBuyItem(
            modifier = Modifier.fillMaxWidth(),
            cartItem = currentItem.value,
            onTriggerEvent = onTriggerEvent
        )
    }
}

/*
 * Renders one extend-card cart row. The item is read from the State each time the composable runs,
 * so the row follows its latest value, and the row's events go to onTriggerEvent.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.summary.components.SummaryRenewItem
import com.norvilio.shop.utils.Cart

class ExtendCardItemContent(
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    private val currentItem: State<Cart.Item.ExtendCard>
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        SummaryRenewItem(
            modifier = Modifier.fillMaxWidth(),
            cartItem = currentItem.value,
            onTriggerEvent = onTriggerEvent
        )
    }
}

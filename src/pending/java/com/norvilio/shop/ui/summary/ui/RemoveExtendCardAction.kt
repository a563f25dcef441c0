/*
 * Sends RemoveCartItem for the extend-card item. Reading the State when invoked means the current
 * item, not a stale one, is sent.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.runtime.State
import com.norvilio.shop.utils.Cart

class RemoveExtendCardAction(
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    private val currentItem: State<Cart.Item.ExtendCard>
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(
            ShopSummaryScreenEvents.RemoveCartItem(
                cartItem = currentItem.value
            )
        )
    }
}

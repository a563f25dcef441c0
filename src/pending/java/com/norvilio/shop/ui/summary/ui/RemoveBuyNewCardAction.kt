/*
 * Sends RemoveCartItem for the buy-new-card item. The State is read at call time, so the latest
 * item is removed.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.runtime.State
import com.norvilio.shop.utils.Cart

class RemoveBuyNewCardAction(
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    private val currentItem: State<Cart.Item.BuyNewCard>
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(
            ShopSummaryScreenEvents.RemoveCartItem(
                cartItem = currentItem.value
            )
        )
    }
}

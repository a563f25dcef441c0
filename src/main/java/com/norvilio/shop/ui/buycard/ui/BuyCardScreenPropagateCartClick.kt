/*
 * Turns a click into a PropagateCart event via the injected callback.
 */
package com.norvilio.shop.ui.buycard.ui

internal class BuyCardScreenPropagateCartClick(
    private val onTriggerEvent: (BuyCardScreenEvents) -> Unit,
) {

    operator fun invoke() {
        onTriggerEvent(BuyCardScreenEvents.PropagateCart)
    }
}

/*
 * Turns the screen's event callback into a no-argument click handler that sends InitTransaction.
 */
package com.norvilio.shop.ui.checkout.ui

internal class ShopCheckoutInitTransactionAction(
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
): () -> Unit {
    override fun invoke() {
        onTriggerEvent(ShopCheckoutScreenEvents.InitTransaction)
    }
}

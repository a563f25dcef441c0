/*
 * Wraps the screen-event callback as a no-argument click handler that sends OnCheckoutClicked each
 * time it is invoked.
 */
package com.norvilio.shop.ui.summary.ui

internal class CheckoutClick(
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(ShopSummaryScreenEvents.OnCheckoutClicked)
    }
}

/*
 * Dismisses the cart-addition success overlay through the event callback before navigating to the
 * shop summary screen.
 */
package com.norvilio.shop.ui.buycard.ui

internal class BuyCardScreenSummaryClick(
    private val onTriggerEvent: (BuyCardScreenEvents) -> Unit,
    private val navigateShopSummary: () -> Unit,
) {

    operator fun invoke() {
        onTriggerEvent(BuyCardScreenEvents.CloseCartAdditionSuccessOverlay)
        navigateShopSummary()
    }
}

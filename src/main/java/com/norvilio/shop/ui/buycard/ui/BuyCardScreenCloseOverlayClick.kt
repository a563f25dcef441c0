/*
 * Turns a click into one close-overlay event sent through the injected callback.
 */
package com.norvilio.shop.ui.buycard.ui

internal class BuyCardScreenCloseOverlayClick(
    private val onTriggerEvent: (BuyCardScreenEvents) -> Unit,
) {

    operator fun invoke() {
        onTriggerEvent(BuyCardScreenEvents.CloseCartAdditionSuccessOverlay)
    }
}

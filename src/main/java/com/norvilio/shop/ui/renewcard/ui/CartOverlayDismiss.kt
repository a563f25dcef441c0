/*
 * Usable as a plain () -> Unit click callback; each call forwards one close event to
 * onTriggerEvent.
 */
package com.norvilio.shop.ui.renewcard.ui

/** Closes the cart-addition success overlay. */
internal class CartOverlayDismiss(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTriggerEvent(RenewCardScreenEvents.CloseCartAdditionSuccessOverlay)
    }
}

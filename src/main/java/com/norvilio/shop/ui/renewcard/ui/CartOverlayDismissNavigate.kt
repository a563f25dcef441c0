package com.norvilio.shop.ui.renewcard.ui

/**
 * Closes the cart-addition success overlay, then navigates to the shop summary.
 */
internal class CartOverlayDismissNavigate(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    private val navigateShopSummary: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The close event is sent before navigation starts, so the overlay is closed first.
        onTriggerEvent(RenewCardScreenEvents.CloseCartAdditionSuccessOverlay)
        navigateShopSummary()
    }
}

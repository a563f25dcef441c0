/*
 * Wraps one product offer into a no-argument click callback that sends a toggle event for that
 * offer.
 */
package com.norvilio.shop.ui.renewcard.ui

import com.norvilio.shop.domain.RenewalProductCardMapping

internal class ToggleProductAction(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    private val offer: RenewalProductCardMapping,
) : () -> Unit {
    override fun invoke() {
        onTriggerEvent(RenewCardScreenEvents.ToggleProduct(offer))
    }
}

/*
 * Sends a product-view tracking event for each offer it is given, usable wherever a per-offer
 * callback is expected.
 */
package com.norvilio.shop.ui.renewcard.ui

import com.norvilio.shop.domain.RenewalProductCardMapping

internal class TrackProductViewAction(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) : (RenewalProductCardMapping) -> Unit {
    override fun invoke(it: RenewalProductCardMapping) {
        onTriggerEvent(RenewCardScreenEvents.TrackProductView(it))
    }
}

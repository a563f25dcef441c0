/*
 * Usable as a plain () -> Unit callback; each call sends exactly one PropagateCart event through
 * onTriggerEvent.
 */
package com.norvilio.shop.ui.renewcard.ui

/** Click handler that sends [RenewCardScreenEvents.PropagateCart]. */
internal class PropagateCartClick(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) : () -> Unit {
    override fun invoke() = onTriggerEvent(RenewCardScreenEvents.PropagateCart)
}

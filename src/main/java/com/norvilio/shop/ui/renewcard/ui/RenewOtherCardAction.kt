/*
 * Adapts the screen's event callback into a no-argument function that sends RenewOtherCard on each
 * call.
 */
package com.norvilio.shop.ui.renewcard.ui

internal class RenewOtherCardAction(private val onTriggerEvent: (RenewCardScreenEvents) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onTriggerEvent(RenewCardScreenEvents.RenewOtherCardEvents.RenewOtherCard)
    }
}

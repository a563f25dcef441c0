/*
 * Adapts the screen's event callback into a no-argument function that sends LoadCardOffers on each
 * call.
 */
package com.norvilio.shop.ui.renewcard.ui

private class LoadCardOffersAction(private val onTriggerEvent: (RenewCardScreenEvents) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
    }
}

/*
 * Adapts the screen's event callback into a no-argument function that sends ToggleAllProducts on
 * each call.
 */
package com.norvilio.shop.ui.renewcard.ui

internal class ToggleAllProductsAction(private val onTriggerEvent: (RenewCardScreenEvents) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onTriggerEvent(RenewCardScreenEvents.ToggleAllProducts)
    }
}

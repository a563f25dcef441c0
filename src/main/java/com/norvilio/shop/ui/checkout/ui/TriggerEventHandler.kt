/*
 * Turns the view model into an event callback by forwarding each event to it.
 */
package com.norvilio.shop.ui.checkout.ui

private class TriggerEventHandler(
    private val viewModel: ShopCheckoutViewModel,
) : (ShopCheckoutScreenEvents) -> Unit {
    override fun invoke(event: ShopCheckoutScreenEvents) {
        viewModel.onTriggerEvent(event)
    }
}

/*
 * Wraps the view model as a function, forwarding each screen event to onTriggerEvent.
 */
package com.norvilio.shop.ui.summary.ui

class ShopSummaryEventHandler(private val viewModel: ShopSummaryViewModel) :
    (ShopSummaryScreenEvents) -> Unit {
    override fun invoke(event: ShopSummaryScreenEvents) {
        viewModel.onTriggerEvent(event)
    }
}

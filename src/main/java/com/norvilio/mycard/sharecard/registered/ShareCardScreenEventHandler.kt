/*
 * Adapts the view model to the event-callback type by forwarding every ShareCardScreenEvents value
 * unchanged to viewModel.onTriggerEvent.
 */
package com.norvilio.mycard.sharecard.registered

internal class ShareCardScreenEventHandler(
    private val viewModel: ShareCardViewModel
) : (ShareCardScreenEvents) -> Unit {
    override fun invoke(event: ShareCardScreenEvents) {
        viewModel.onTriggerEvent(event)
    }
}

/*
 * Passes each screen event straight to the view model's onTriggerEvent handler.
 */
package com.norvilio.mycard.registercard

private class TriggerEventForwarder(
    private val viewModel: RegisterCardViewModel,
) : Function1<RegisterCardScreenEvents, Unit> {

    override fun invoke(event: RegisterCardScreenEvents) = viewModel.onTriggerEvent(event)
}

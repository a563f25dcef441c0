/*
 * Forwards each screen event unchanged to the view model's onTriggerEvent.
 */
package com.norvilio.mycard.telneno

class TelneNoTriggerEventFunction(private val viewModel: TelneNoViewModel) :
    (TelneNoScreenEvents) -> Unit {
    override fun invoke(event: TelneNoScreenEvents) {
        viewModel.onTriggerEvent(event)
    }
}

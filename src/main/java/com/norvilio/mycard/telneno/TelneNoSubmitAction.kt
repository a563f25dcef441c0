/*
 * Click handler that sends OnAddCardClicked through the given event callback.
 */
package com.norvilio.mycard.telneno

class TelneNoSubmitAction(private val onTriggerEvent: (TelneNoScreenEvents) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onTriggerEvent(TelneNoScreenEvents.OnAddCardClicked)
    }
}

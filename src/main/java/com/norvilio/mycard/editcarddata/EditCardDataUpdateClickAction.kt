/*
 * Turns an update click into an OnUpdateDataClicked event passed to the given handler.
 */
package com.norvilio.mycard.editcarddata

import kotlin.Unit

private class EditCardDataUpdateClickAction(
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) : () -> Unit {

    override fun invoke() {

        onTriggerEvent(EditCardDataScreenEvents.OnUpdateDataClicked)
    }
}

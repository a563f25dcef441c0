/*
 * Wraps a view model's onTriggerEvent as a one-argument function value that carries that method's
 * name and JVM signature. Calling it casts the bound receiver to EditCardDataViewModel, which it
 * must be, and forwards the event.
 */
package com.norvilio.mycard.editcarddata

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

private class EditCardDataTriggerReference(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, EditCardDataViewModel::class.java,
    "onTriggerEvent", "onTriggerEvent(Lcom/norvilio/mycard/editcarddata/EditCardDataScreenEvents;)V", 0
), (EditCardDataScreenEvents) -> Unit {

    override fun invoke(p0: EditCardDataScreenEvents) {

        (receiver as EditCardDataViewModel).onTriggerEvent(p0)
    }
}

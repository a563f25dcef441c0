/*
 * Wraps a bound receiver as a one-argument function that passes each MyCardsEvents to
 * onTriggerEvent.
 */
package com.norvilio.mycard.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to MyCardsViewModel.onTriggerEvent.
internal class TriggerEventFunction(boundReceiver: Any?) : FunctionReferenceImpl(
    1, boundReceiver, MyCardsViewModel::class.java, "onTriggerEvent",
    "onTriggerEvent(Lcom/norvilio/mycard/ui/MyCardsEvents;)V", 0
), Function1<MyCardsEvents, Unit> {

    /**
     * The receiver is cast on every call, so a non-MyCardsViewModel receiver throws
     * ClassCastException here.
     */
    override fun invoke(event: MyCardsEvents) {
        (receiver as MyCardsViewModel).onTriggerEvent(event)
    }
}

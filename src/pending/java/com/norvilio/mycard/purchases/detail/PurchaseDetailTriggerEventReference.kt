/*
 * Binds onTriggerEvent of a given PurchaseDetailViewModel as a one-argument function value that
 * carries the method's name, owner class and JVM signature; invoking it casts the receiver and
 * forwards the event.
 */
package com.norvilio.mycard.purchases.detail

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class PurchaseDetailTriggerEventReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PurchaseDetailViewModel::class.java,
    "onTriggerEvent",
    "onTriggerEvent(Lcom/norvilio/mycard/purchases/detail/PurchaseDetailScreenEvents;)V",
    0
), Function1<PurchaseDetailScreenEvents, Unit> {
    override fun invoke(p1: PurchaseDetailScreenEvents) {
        (this.receiver as PurchaseDetailViewModel).onTriggerEvent(p1)
    }
}

/*
 * Bound function reference whose invoke forwards each event to onTriggerEvent on the receiver
 * captured at construction.
 */
package com.norvilio.shop.ui.buycard.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BuyCardViewModel::onTriggerEvent
private class BuyCardScreenOnTriggerEvent(receiver: Any?) : (BuyCardScreenEvents) -> Unit, FunctionReferenceImpl(
  1,
  receiver,
  BuyCardViewModel::class.java,
  "onTriggerEvent",
  "onTriggerEvent(Lcom/norvilio/shop/ui/buycard/ui/BuyCardScreenEvents;)V",
  0
) {
  /**
   * A receiver that is not a BuyCardViewModel throws ClassCastException here.
   */
  override fun invoke(p0: BuyCardScreenEvents)
    = (this.receiver as BuyCardViewModel).onTriggerEvent(p0)
}

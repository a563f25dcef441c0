/*
 * Waits three seconds (3000 ms), then sends CloseCartOverflowSnackbar through the callback;
 * cancellation during the wait sends nothing.
 */
package com.norvilio.shop.ui.buycard.ui

import kotlinx.coroutines.delay

private const val NOTIFY_CART_OVERFLOW_DELAY_TIME = 3000L

suspend fun closeCartOverflowSnackbarAfterDelay(
    onTriggerEvent: (BuyCardScreenEvents) -> Unit,
) {
    delay(NOTIFY_CART_OVERFLOW_DELAY_TIME)
    onTriggerEvent(BuyCardScreenEvents.CloseCartOverflowSnackbar)
}

/*
 * Runs as a LaunchedEffect block. It waits three seconds and then asks the screen to close the
 * payment-failure snackbar.
 */
package com.norvilio.shop.ui.checkout.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShopCheckoutPaymentInitFailedDismiss(
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so if the effect's coroutine is cancelled first, the close event
        // is never sent.
        delay(3000)
        onTriggerEvent(ShopCheckoutScreenEvents.ClosePaymentInitFailedSnackbar)
    }
}

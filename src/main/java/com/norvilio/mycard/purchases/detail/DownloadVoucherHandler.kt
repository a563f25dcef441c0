/*
 * Adapts an event callback into a function from voucher code to a forwarded DownloadVoucher event.
 */
package com.norvilio.mycard.purchases.detail

import kotlin.Unit

private class DownloadVoucherHandler(
    private val onTriggerEvent: (PurchaseDetailScreenEvents) -> Unit
) : (String) -> Unit {

    override fun invoke(voucherCode: String) {
        onTriggerEvent(PurchaseDetailScreenEvents.DownloadVoucher(voucherCode))
    }
}

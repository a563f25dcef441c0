/*
 * Defines the events the purchase detail screen can send: download one voucher by its id, or
 * download the receipt.
 */
package com.norvilio.mycard.purchases.detail

sealed class PurchaseDetailScreenEvents {
    data class DownloadVoucher(val voucherId: String) : PurchaseDetailScreenEvents()
    data object DownloadReceipt : PurchaseDetailScreenEvents()
}

/*
 * Purchase receipt event carrying the URL of a receipt to download.
 */
package app.purchase.detail

data class DownloadPurchaseReceipt(val url: String) : PurchaseReceiptEvent() {
    override fun toString(): String {
        return "DownloadPurchseReceipt(url=$url)"
    }
}

/*
 * Purchase receipt event carrying the URL of a voucher to download.
 */
package app.purchase.detail

data class DownloadVoucher2(val url: String) : PurchaseReceiptEvent() {
    override fun toString(): String {
        return "DownloadVoucher(url=$url)"
    }
}

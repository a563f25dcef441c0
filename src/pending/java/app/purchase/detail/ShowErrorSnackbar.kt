/*
 * Purchase receipt event carrying the text of an error snackbar to show.
 */
package app.purchase.detail

import app.content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig): PurchaseReceiptEvent() {
    override fun toString(): String {
        return "ShowErrorSnackbar(textConfig=$textConfig)"
    }


}

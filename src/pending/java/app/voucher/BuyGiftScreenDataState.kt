/*
 * An immutable snapshot of one screen's state: progress and loading status, its texts, segments
 * with the selected one, products for that segment, cart data, flags for the success overlay,
 * overflow snackbar and personalisation, and voucher design choices. Being a data class, it
 * changes by copy.
 */
package app.voucher

import app.checkout.VoucherDesign
import app.checkout.VoucherPersonalisationData
import app.content.ProgressBarState

data class BuyGiftScreenDataState(
    val progressBarState: ProgressBarState,
    val productsLoaded: Boolean,
    val title: String,
    val description: String,
    val info: String?,
    val segments: Yf.b_2<*>,
    val selectedSegment: Int,
    val productsForSegment: Yf.b_2<*>,
    val cart: Yf.g_2<*, *>,
    val canAddAnother: Yf.g_2<*, *>,
    val showCartAdditionSuccessOverlay: Boolean,
    val showOverflowSnackbar: Boolean,
    val showPersonalisation: Boolean,
    val voucherDesigns: Yf.b_2<*>,
    val selectedVoucherDesign: VoucherDesign?,
    val voucherPersonalisationData: VoucherPersonalisationData
)

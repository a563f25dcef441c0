/*
 * A list, the selected entry if any, and the voucher response.
 */
package app.checkout

import app.card.model.AlnoRio

data class VoucherSelectionState(
        val list: List<AlnoRio>,
        val selection: AlnoRio?,
        val voucherResponse: VoucherRetrieve,
)

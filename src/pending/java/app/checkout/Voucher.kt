/*
 * Pairs a voucher's display title with its wrapped code.
 */
package app.checkout

data class Voucher(
    val title: String,
    val code: VoucherCode
)

/*
 * Identifies a voucher design by numeric id, with a title and an optional icon string.
 */
package app.checkout

data class VoucherDesign(
    val id: Long,
    val title: String,
    val voucherDesignIcon: String?
)

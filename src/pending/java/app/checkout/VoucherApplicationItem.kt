/*
 * Groups a voucher with a local cart id and a session token.
 */
package app.checkout

data class VoucherApplicationItem(
    val voucher: Voucher,
    val localCartId: String,
    val sessionToken: String
)

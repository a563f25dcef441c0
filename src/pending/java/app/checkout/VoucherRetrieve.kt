/*
 * Groups a retrieved voucher with its product, code, optional message, applicable card strings and
 * session token.
 */
package app.checkout

data class VoucherRetrieve(
    val product: ShopProduct,
    val code: VoucherCode,
    val voucher: Voucher,
    val message: String?,
    val possibleApplicableCards: List<String>,
    val sessionToken: String
)

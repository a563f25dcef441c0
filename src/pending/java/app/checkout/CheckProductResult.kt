/*
 * Result of a product check, carrying its item and session token.
 */
package app.checkout

data class CheckProductResult(
        val couponProductCheck: CheckProductItem,
        val sessionToken: String
)

/*
 * A shop product with a promo-applied flag and its message.
 */
package app.checkout

data class CheckProductItem(
        val product: ShopProduct,
        val promoApplied: Boolean,
        val promoAppliedMessage: String
) {

}

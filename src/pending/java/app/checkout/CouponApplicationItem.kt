/*
 * A coupon together with the cart items it changes.
 */
package app.checkout

data class CouponApplicationItem(
        val coupon: Coupon,
        val associatedCartItems: List<CouponCartModification>,
        val sessionToken: String,
) {
    fun getTotalDiscount(): Double {
        // Sums comparison minus new display price for each item; an empty list gives 0.0.
        return associatedCartItems.sumByDouble {
            it.comparisonProduct.displayPrice - it.newProduct.displayPrice
        }
    }
}

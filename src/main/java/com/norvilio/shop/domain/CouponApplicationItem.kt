/*
 * Groups a coupon with the cart changes it produced and a session token.
 */
package com.norvilio.shop.domain

data class CouponApplicationItem(
    val coupon: Coupon,
    val associatedCartItems: List<CouponCartModification>,
    val sessionToken: String,
) {

    /**
     * Adds comparison minus new display price for each modification, e.g. 10.0 and 7.5 add 2.5; an
     * empty list gives 0.0.
     */
    fun absoluteDiscount(): Double {
        var result = 0.0
        associatedCartItems.forEach { modification ->
            result += (modification.comparisonProduct.displayPrice - modification.newProduct.displayPrice)
        }
        return result
    }
}

/*
 * Response for a retrieved coupon, holding the raw code, promoted products, coupon products and a
 * session token.
 */
package app.checkout

import app.checkout.PromoCode.Companion.toDisplayString

data class CouponRetrieve(
        val promotedProducts: ArrayList<RetrievePromotedProductsItem>,
        val code: String,
        val coupon: Coupon,
        val couponProducts: ArrayList<CouponRetrieveItem>,
        val sessionToken: String
) {
    override fun toString(): String {
        // The code goes through toDisplayString, and the coupon prints through its own toString.
        return "CouponRetrieve(promotedProducts=$promotedProducts, code=${code.toDisplayString()}, coupon=$coupon, couponProducts=$couponProducts, sessionToken=$sessionToken)"
    }
}

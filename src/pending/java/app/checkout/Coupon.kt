/*
 * Coupon details, whose toString wraps the code in the PromoCode display form instead of printing
 * it bare.
 */
package app.checkout

import app.checkout.PromoCode.Companion.toDisplayString

data class Coupon(
        val id: String,
        val type: CouponType,
        val title: String,
        val redemptionType: RedemptionType,
        val amountType: FixedAmount,
        val code: String,
) {
    // The code is printed the way PromoCode prints itself.
    override fun toString(): String {
        // For example, code "AB12" prints as code=PromoCode(code=AB12).
        return "Coupon(id=$id, type=$type, title=$title, redemptionType=$redemptionType, amountType=$amountType, code=${code.toDisplayString()})"
    }
}

/*
 * Coupon redemption scopes, each matched to its API string.
 */
package com.norvilio.shop.domain

enum class CouponRedemptionType(val apiValue: String) {
    PER_ITEM("PER_ITEM"),
    FULL_CHECKOUT("FULL_CHECKOUT");

    companion object {
        /**
         * An unknown string returns null rather than throwing.
         */
        fun fromApiValue(value: String): CouponRedemptionType? = entries.firstOrNull { it.apiValue == value }
    }
}

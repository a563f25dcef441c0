package com.norvilio.shop.domain

/**
 * Types of promotional coupons available in the system.
 */
enum class CouponType(val apiValue: String) {
    VOUCHER("VOUCHER"),
    MARKETING("MARKETING"),
    PARTNER("PARTNER"),
    GOODWILL("GOODWILL");

    companion object {
        /**
         * Exact, case-sensitive match on apiValue; returns null for any unknown value.
         */
        fun fromApiValue(value: String): CouponType? =
            entries.find { it.apiValue == value }
    }
}

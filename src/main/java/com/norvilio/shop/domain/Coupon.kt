/*
 * Describes a coupon by its kind, title, redemption scope, discount amount and promo code.
 */
package com.norvilio.shop.domain

data class Coupon(
    val id: String,
    val type: CouponType,
    val title: String,
    val redemptionType: CouponRedemptionType,
    val amountType: CouponAmountType,
    val code: PromoCode,
)

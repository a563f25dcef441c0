/*
 * Holds one coupon lookup result: the code, the coupon, the matching products and a session token.
 */
package com.norvilio.shop.domain

data class CouponRetrieve(
    val promotedProducts: List<CouponRetrieveItem>,
    val code: PromoCode,
    val coupon: Coupon,
    val couponProducts: List<ApplicableCouponData>,
    val sessionToken: String
)

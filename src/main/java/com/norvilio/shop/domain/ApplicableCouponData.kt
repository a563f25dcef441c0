/*
 * Ties one coupon identifier to a product and price identifier pair.
 */
package com.norvilio.shop.domain

data class ApplicableCouponData(
    val id: String,
    val stripeProductId: String,
    val stripePriceId: String,
    val couponId: String,
)

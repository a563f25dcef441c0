/*
 * Serializable coupon record linking an id to Stripe product, price and coupon ids.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApplicableCouponDataDTO(
    val id: String,
    val stripeProductId: String,
    val stripePriceId: String,
    val couponId: String
)

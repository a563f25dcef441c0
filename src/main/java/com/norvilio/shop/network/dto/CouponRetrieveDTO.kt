/*
 * Serializable coupon-lookup response holding the code, its coupon, applicable and promoted
 * products, and a session token.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponRetrieveDTO(
    val promotedProducts: List<CouponRetrieveItemDTO>,
    val code: String,
    val coupon: CouponDTO,
    val couponProducts: List<ApplicableCouponDataDTO>,
    val sessionToken: String
)

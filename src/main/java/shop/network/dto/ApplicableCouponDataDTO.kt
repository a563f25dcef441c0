/*
 * Serializable record linking a coupon id to product and price ids.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApplicableCouponDataDTO(
    val id: String,
    val stripeProductId: String,
    val stripePriceId: String,
    val couponId: String
)

/*
 * Coupon lookup response holding the coupon, its code, promoted and coupon products, and a session
 * token.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponRetrieveDTO(
    val promotedProducts: List<CouponRetrieveItemDTO>,
    val code: String,
    val coupon: CouponDTO,
    val couponProducts: List<ApplicableCouponDataDTO>,
    val sessionToken: String
)

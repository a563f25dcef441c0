/*
 * Serializable record carrying one required coupon code; its serial name is set explicitly.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.CheckoutCouponRedemption")
data class CheckoutCouponRedemption(
    val code: String
)

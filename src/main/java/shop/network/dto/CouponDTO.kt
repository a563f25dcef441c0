/*
 * Network coupon record; both the fixed and the percentage amounts are nullable and may be
 * missing.
 */
package shop.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not this file's package, names the type in serialized form.
 */
@Serializable
@SerialName("com.norvilio.shop.network.dto.CouponDTO")
data class CouponDTO(
    val id: String,
    val type: String,
    val title: String,
    val redemptionType: String,
    val amountType: String,
    val fixedAmount: Double?,
    val percentageAmount: Double?
)

package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding requires all three fields to be present.
 */
@Serializable
data class CheckProductRequestBody(
    val couponCode: String,
    val productId: String,
    val sessionTokens: List<String>
)

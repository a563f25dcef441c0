package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so renaming one changes the request.
 * No defaults, so decoding requires all three fields to be present.
 */
@Serializable
data class CheckProductRequestBody(
    val couponCode: String,
    val productId: String,
    val sessionTokens: List<String>
)

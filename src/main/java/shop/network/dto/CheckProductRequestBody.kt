package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so renaming one changes the request.
 */
@Serializable
data class CheckProductRequestBody(
    val couponCode: String,
    val productId: String,
    val sessionTokens: List<String>
)

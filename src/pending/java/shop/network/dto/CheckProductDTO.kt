/*
 * Serializable payload pairing one CheckProductItemDTO with a session token; neither has a
 * default, so decoding needs both.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckProductDTO(
    val couponProductCheck: CheckProductItemDTO,
    val sessionToken: String
)

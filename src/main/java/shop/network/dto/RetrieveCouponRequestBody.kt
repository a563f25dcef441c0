/*
 * Serializable request body carrying a coupon code, cart item descriptions and session tokens, all
 * of them required.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveCouponRequestBody(
    val code: String,
    val items: List<RetrieveCouponCartItemDescription>,
    val sessionTokens: List<String>,
)

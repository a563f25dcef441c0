/*
 * Serializable request body pairing a coupon code with the cart item descriptions and a list of
 * session tokens.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveCouponRequestBody(
    val code: String,
    val items: List<RetrieveCouponCartItemDescription>,
    val sessionTokens: List<String>
)

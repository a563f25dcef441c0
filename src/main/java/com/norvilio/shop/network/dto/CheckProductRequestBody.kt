/*
 * Serializable request payload that pairs a coupon code and product id with a list of session
 * tokens.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckProductRequestBody(
    val couponCode: String,
    val productId: String,
    val sessionTokens: List<String>,
)

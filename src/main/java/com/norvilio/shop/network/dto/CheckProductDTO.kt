/*
 * Serializable payload pairing a coupon product check item with a session token string.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckProductDTO(
    val couponProductCheck: CheckProductItemDTO,
    val sessionToken: String
)

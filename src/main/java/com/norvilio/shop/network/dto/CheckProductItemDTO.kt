/*
 * Serializable product plus whether a promo was applied and its accompanying message.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckProductItemDTO(
    val product: ShopProductDTO,
    val promoApplied: Boolean,
    val promoAppliedMessage: String
)

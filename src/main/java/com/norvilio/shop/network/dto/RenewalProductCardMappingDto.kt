/*
 * Serializable entry pairing a non-null card number with a product, old and new price texts, a
 * user card and a status message, each of which may be null.
 */
package com.norvilio.shop.network.dto

import com.norvilio.card.datasource.network.dto.AlnoRioDto
import kotlinx.serialization.Serializable

@Serializable
data class RenewalProductCardMappingDto(
    val cardNumber: Long,
    val product: ShopProductDTO?,
    val oldDisplayPriceText: String?,
    val newDisplayPriceText: String?,
    val userCard: AlnoRioDto?,
    val statusMessage: String?,
)

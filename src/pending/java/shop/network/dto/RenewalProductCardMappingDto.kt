/*
 * Serializable record pairing a required card number with a nullable product, old and new display
 * price texts, user card and status message.
 */
package shop.network.dto

import card.network.dto.UserCardDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.shop.network.dto.RenewalProductCardMappingDto")
data class RenewalProductCardMappingDto(
    val cardNumber: Long,
    val product: ShopProductDTO?,
    val oldDisplayPriceText: String?,
    val newDisplayPriceText: String?,
    val userCard: UserCardDto?,
    val statusMessage: String?,
)

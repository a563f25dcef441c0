/*
 * Serializable checkout item; card number and child flag are nullable.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyPurchaseCheckoutItemDto(
	val id: Int,
	val cardNumber: Long?,
	val isChildCard: Boolean?
)

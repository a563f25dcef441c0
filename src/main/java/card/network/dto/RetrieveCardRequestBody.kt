/*
 * Serializable request body pairing a card number with a birth date string.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveCardRequestBody(
	val cardNumber: Long,
	val birthDate: String
)

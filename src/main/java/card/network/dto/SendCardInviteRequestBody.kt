/*
 * Serializable request body pairing a card id with an invite email.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendCardInviteRequestBody(
	val cardId: Long,
	val email: String
)

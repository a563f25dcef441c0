/*
 * Serializable linked account pairing a user id and email with an ownership flag.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LinkedAccountDto(
	val userId: String,
	val email: String,
	val own: Boolean
)

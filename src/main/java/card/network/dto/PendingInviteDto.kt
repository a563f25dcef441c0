/*
 * Serializable record of one pending invite, holding a Long id and an email.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PendingInviteDto(
    val id: Long,
    val email: String,
)

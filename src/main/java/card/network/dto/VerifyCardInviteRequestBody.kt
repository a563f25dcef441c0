/*
 * Serializable request body that carries a single non-null token string.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardInviteRequestBody(
    val token: String,
)

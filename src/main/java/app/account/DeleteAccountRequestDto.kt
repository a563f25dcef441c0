/*
 * Serializable pair of client ID and token, both required strings with no defaults.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestDto(
    val clientId: String,
    val token: String,
)

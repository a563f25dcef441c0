/*
 * Serializable wrapper whose only field is one required status string.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusDto(
    val status: String,
)

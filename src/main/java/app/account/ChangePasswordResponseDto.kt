/*
 * Both tokens default to null, so either may be absent when decoding.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordResponseDto(
    val accessToken: String? = null,
    val refreshToken: String? = null
)

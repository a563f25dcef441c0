/*
 * Serializable access and refresh token pair; neither has a default, so both must be present.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class TokenInfoDto(
    val accessToken: String,
    val refreshToken: String,
)

package app.account

import kotlinx.serialization.Serializable

/**
 * Request body for changing a user's password.
 *
 * @property password The new password
 * @property token Token sent along with the request
 * @property clientId The client ID sent along with the request
 * @property logout Whether the user should be logged out
 */
@Serializable
data class ChangePasswordBody(
    val password: String,
    val token: String,
    val clientId: String,
    val logout: Boolean
)

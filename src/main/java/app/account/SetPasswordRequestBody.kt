package app.account

import kotlinx.serialization.Serializable

/**
 * Request body for setting a user's password.
 *
 * @property token Token sent along with the request
 * @property password The password to set
 */
@Serializable
data class SetPasswordRequestBody(
    val token: String,
    val password: String
)

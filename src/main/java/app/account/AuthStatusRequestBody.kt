/*
 * Serializable body carrying one email string, which has no default and so must be present.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusRequestBody(
    val email: String,
)

package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

/**
 * Request body for setting a password.
 * Sends a token together with the new password.
 */
@Serializable
data class SetPasswordRequestBody(
    val token: String,
    val password: String,
)

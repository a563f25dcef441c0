/*
 * Serializable wrapper holding a single email string that cannot be null.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordInfoDto(
    val email: String
)

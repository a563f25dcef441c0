/*
 * Serializable holder of a client id, email and token, plus a password that may be null.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterVerifyOtpInfoDto(
    val clientId: String,
    val email: String,
    val token: String,
    val password: String?
)

/*
 * Groups client id, email, OTP token and a nullable password for registration verification.
 */
package com.norvilio.auth.domain

data class RegisterVerifyOtpInfo(
    val clientId: String,
    val email: String,
    val token: String,
    val password: String?
)

package com.norvilio.auth.domain

/**
 * The e-mail a password reset is requested for.
 */
data class ResetPasswordInfo(
    val email: String
)

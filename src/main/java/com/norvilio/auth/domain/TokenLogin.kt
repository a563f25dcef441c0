/*
 * Pairs a grant type with a refresh token; equality compares both fields.
 */
package com.norvilio.auth.domain

data class TokenLogin(
    val grantType: String,
    val refreshToken: String
)

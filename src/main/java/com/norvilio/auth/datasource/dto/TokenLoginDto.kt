/*
 * Serializable pair of a grant type and refresh token, both required non-null strings.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class TokenLoginDto(
    val grantType: String,
    val refreshToken: String
)

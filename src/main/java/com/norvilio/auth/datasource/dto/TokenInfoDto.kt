package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

/**
 * Access and refresh token pair.
 */
@Serializable
data class TokenInfoDto(
    val accessToken: String,
    val refreshToken: String,
)

package com.norvilio.auth.domain

/**
 * The access and refresh token pair, as stored in the DataStore and sent as bearer.
 */
data class TokenInfo(
    val accessToken: String,
    val refreshToken: String
)

package com.norvilio.auth.domain

/**
 * The access and refresh token pair, as stored in the DataStore and sent as bearer.
 */
data class TokenInfo(
    val accessToken: String,
    val refreshToken: String
) {
    /** True when either token is blank: such a pair is not stored (web view session refresh). */
    fun isEmpty(): Boolean = accessToken.isEmpty() || refreshToken.isEmpty()
}

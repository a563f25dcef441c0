/*
 * Models each login method as a sealed subtype that fixes its own grantType string, so callers can
 * exhaustively when-match on the credential kind.
 */
package com.norvilio.auth.domain

sealed class LoginInfo(val grantType: String) {

    data class Password(
        val email: String,
        val password: String
    ): LoginInfo("password")

    data class Token(
        val token: String
    ) : LoginInfo("token")

    data class Otp(
        val clientId: String,
        val email: String,
        val token: String
    ) : LoginInfo("otp")


}

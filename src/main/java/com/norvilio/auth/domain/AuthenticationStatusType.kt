/*
 * Maps status keys from the API to enum entries, falling back to UNKOWN for any key that matches
 * none.
 */
package com.norvilio.auth.domain

enum class AuthenticationStatusType(val apiKey: String) {
    LOGIN(apiKey = "login"),
    NOT_FOUND(apiKey = "not-found"),
    LOGIN_OTP_ONLY(apiKey = "login-with-otp-only"),
    UNKOWN(apiKey = "");

    companion object {
        /**
         * Returns the first entry whose apiKey equals key exactly, so matching is case-sensitive.
         */
        fun fromApiKey(key: String): AuthenticationStatusType {
            return entries.firstOrNull { it.apiKey == key }
                ?: UNKOWN
        }
    }
}

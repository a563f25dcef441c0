/*
 * Pairs an e-mail with a password; equality compares both fields.
 */
package com.norvilio.auth.domain

data class RegisterInfo(
    val email: String,
    val password: String
)

/*
 * Serializable single-field body holding one email string, which cannot be null.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusRequestBody(
    val email: String
)

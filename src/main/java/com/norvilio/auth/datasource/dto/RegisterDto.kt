/*
 * Serializable model pairing email and password strings; neither has a default value.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDto(
    val email: String,
    val password: String,
)

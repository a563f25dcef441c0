/*
 * Serializable login payload in which only grantType is required; every other field defaults to
 * null, so any of them can be left out when constructing it.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.auth.datasource.dto.LoginDto")
data class LoginDto(
    val grantType: String,
    val email: String? = null,
    val password: String? = null,
    val refreshToken: String? = null,
    val clientId: String? = null,
    val token: String? = null,
)

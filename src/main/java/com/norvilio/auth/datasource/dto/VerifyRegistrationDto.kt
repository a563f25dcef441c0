/*
 * Serializable wrapper holding one required token string, encoded by kotlinx.serialization.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyRegistrationDto(
    val token: String
)

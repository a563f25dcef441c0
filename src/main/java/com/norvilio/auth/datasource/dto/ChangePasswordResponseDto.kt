package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

/**
 * Response do change-password. Os dois tokens são opcionais: campos ausentes ficam `null`.
 */
@Serializable
data class ChangePasswordResponseDto(
    val accessToken: String? = null,
    val refreshToken: String? = null,
)

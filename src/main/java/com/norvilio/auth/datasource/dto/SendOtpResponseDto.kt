package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

/**
 * Response body returned when an OTP is sent.
 */
@Serializable
data class SendOtpResponseDto(
    val clientId: String,
)

/*
 * Serializable request body of a client id and token, both required when decoded.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestDto(
    val clientId: String,
    val token: String,
)

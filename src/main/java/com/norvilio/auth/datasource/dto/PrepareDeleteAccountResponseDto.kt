/*
 * Serializable model with one required clientId string; it has no default value.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrepareDeleteAccountResponseDto(
    val clientId: String,
)

/*
 * Wraps one non-null status string for kotlinx.serialization, with no default value.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusDto(
    val status: String
)

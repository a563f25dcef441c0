/*
 * Holds a single nullable message string that kotlinx.serialization can encode and decode.
 */
package com.norvilio.auth.datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeletionInfoDto(
    val message: String?
)

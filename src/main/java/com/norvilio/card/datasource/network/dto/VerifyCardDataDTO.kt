/*
 * Serializable card and ticket details; every field is nullable, so JSON null values decode
 * without error.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardDataDTO(
    val firstName: String?,
    val lastName: String?,
    val cardNumber: Long?,
    val status: String?,
    val ticketName: String?,
    val ageGroup: String?
)

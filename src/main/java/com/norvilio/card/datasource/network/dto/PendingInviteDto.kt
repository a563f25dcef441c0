/*
 * Serializable pending invite, holding a Long id and an email string.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PendingInviteDto(
    val id: Long,
    val email: String,
)

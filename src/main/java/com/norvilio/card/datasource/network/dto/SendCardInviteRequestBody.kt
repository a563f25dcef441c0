/*
 * Serializable body pairing a card id with an email address for one request.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendCardInviteRequestBody(
    val cardId: Long,
    val email: String
)

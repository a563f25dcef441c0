/*
 * Serializable pairing of a card number with its PIN.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCardInfoDto(
        val cardNumber: Long,
        val pin: Int
)

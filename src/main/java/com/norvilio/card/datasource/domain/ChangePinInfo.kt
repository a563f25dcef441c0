/*
 * Serializable value pairing a card id with a PIN number.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class ChangePinInfo(
    val cardId: Int,
    val pin: Int
)

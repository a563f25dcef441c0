/*
 * Holds a card id and PIN as a kotlinx-serializable network payload.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePinInfoDto(
    val cardId: Int,
    val pin: Int,
)

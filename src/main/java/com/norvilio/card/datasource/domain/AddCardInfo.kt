/*
 * Serializable card number and PIN for adding a card.
 */
package com.norvilio.card.datasource.domain

import kotlinx.serialization.Serializable

@Serializable
data class AddCardInfo(
    val cardNumber: Long,
    val pin: Int,
)

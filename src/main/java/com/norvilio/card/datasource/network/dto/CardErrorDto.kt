/*
 * Serializable card error record holding a card number, an error flag, a numeric code and a
 * detailed message.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CardErrorDto(
    val cardNumber: Long,
    val detailedError: String,
    val errorCode: Int,
    val error: Boolean
)

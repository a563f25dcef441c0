/*
 * Serializable request body pairing a numeric card number with a birth-date string.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCardNumberRequestBody(
    val cardNumber: Long,
    val birthDate: String
)

/*
 * Serializable request carrying a single card number, held as a Long.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyCardRequest(
    val cardNumber: Long,
)

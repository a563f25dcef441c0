/*
 * Serializable body pairing a numeric card number with a birth date held as text.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable data class RetrieveCardRequestBody(val cardNumber: Long, val birthDate: String)

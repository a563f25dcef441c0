/*
 * Serializable body pairing a Long card number with a birth-date string.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCardNumberRequestBody(
    val cardNumber: Long,
    val birthDate: String,
)

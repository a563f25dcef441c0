/*
 * Serializable email and card number pair; here the card number is a String, not a Long.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardEditDataDto(
    val email: String,
    val cardNumber: String,
)

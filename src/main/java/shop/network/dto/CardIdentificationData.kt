/*
 * Serializable pair of a numeric card number and a birth date string.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CardIdentificationData(
    val cardNumber: Long,
    val birthDate: String
)

/*
 * Serializable card details where every field is nullable, so each may carry an explicit null
 * value.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCardDataDTO(
    val firstName: String?,
    val lastName: String?,
    val cardNumber: Long?,
    val status: String?,
    val ticketName: String?,
    val ageGroup: String?,
)

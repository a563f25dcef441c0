/*
 * Sealed result of a card check: either the details needed to register the card, or the registered
 * holder's name.
 */
package com.norvilio.card.datasource.domain

sealed class VerifyCardResponse {
    data class NeedRegistration(
        val cardNumber: Long,
        val status: CardStatus,
        val ageGroup: AgeGroup,
        val ticketName: String,
    ) : VerifyCardResponse()

    data class AlreadyRegistered(
        val firstName: String,
        val lastName: String,
    ) : VerifyCardResponse()
}

/*
 * Response data giving a card's number, status, age group and ticket name for registration.
 */
package app.card.model

data class NeedRegistration(
    val cardNumber: Long,
    val status: CardStatus,
    val ageGroup: AgeGroup,
    val ticketName: String
) : ResponseData()

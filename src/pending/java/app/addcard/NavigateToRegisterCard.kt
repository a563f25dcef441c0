/*
 * Event that AddCardFlow turns into navigateToRegisterCard with these three values.
 */
package app.addcard

import app.card.model.AgeGroup

data class NavigateToRegisterCard(
    val cardNumber: Long,
    val ageGroup: AgeGroup,
    val ticketName: String
) : AddCardUiEvent()

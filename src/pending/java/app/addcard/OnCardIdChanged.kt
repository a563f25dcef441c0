/*
 * Screen event with the edited id; onEvent stores it and clears cardIdError.
 */
package app.addcard

data class OnCardIdChanged(
    val newCardId: String
) : AddCardEvent()

/*
 * Inputs for the add-card view model: card ID edits and check presses.
 */
package com.norvilio.mycard.addcard.ui

sealed class AddCardEvents {
    data class OnCardIdChanged(val newCardId: String): AddCardEvents()
    data object OnCheckButtonClicked: AddCardEvents()
}

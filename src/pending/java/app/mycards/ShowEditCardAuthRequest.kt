/*
 * Action that shows an edit-authorization request with the card's pending and send-possible flags.
 */
package app.mycards

import app.card.model.AlnoRio

data class ShowEditCardAuthRequest(
    val card: AlnoRio,
    val isPending: Boolean,
    val sendPossible: Boolean
) : MyCardsAction

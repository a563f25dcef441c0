package app.card.ui

import app.cards.flow.RemoveAccountFlow

/**
 * Runs the remove-account flow for this card and user, passing each result to ResultEventCollector
 * kind 0.
 */
internal suspend fun ShareCardViewModel.RemoveLinkedAccountAction(cardId: Long, userId: String) {
    removeLinkedAccount.RemoveAccountFlow(cardId, userId).collect(
        ResultEventCollector(this, 0)
    )
}

/*
 * Collects the card's page fetch into ResultEventCollector kind 1, updating invite lists and
 * revoke state.
 */
package app.card.ui

import app.cards.flow.PageFetchFlow

internal suspend fun ShareCardViewModel.InvitesLoader(cardId: Long) {
    app.cards.flow.PageFetchFlow(cardId).collect(
        ResultEventCollector(this, 1)
    )
}

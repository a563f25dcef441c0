package app.card.ui

import app.events.FlowDispatcher
import app.cards.flow.ItemFetchFlow

/**
 * Sends an invite for the current card and given email, passing each result to FlowDispatcher with
 * kind 2, this view model and the email.
 */
internal suspend fun ShareCardViewModel.SendInviteAction(nextEmail: String) {
    app.cards.flow.ItemFetchFlow(state.value.cardId, nextEmail).collect(
        FlowDispatcher(2, this, nextEmail)
    )
}

/*
 * Refreshes the invite status for the given card id, passing false.
 */
package app.card.ui

suspend fun ShareCardViewModel.loadCard(cardId: Long) {
    refreshInviteStatus(cardId, false)
}

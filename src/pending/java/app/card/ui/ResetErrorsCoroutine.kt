/*
 * Refreshes the current card's invite status, passing true, then clears the delete-link
 * confirmation with its error and progress, and the revoke-invite confirmation.
 */
package app.card.ui

import app.content.Idle
import kotlinx.coroutines.flow.update

suspend fun ShareCardViewModel.resetErrors() {
    val state = state.value
    refreshInviteStatus(state.cardId, true)
    mutableState.update {
        it.copy(
            deleteLinkConfirm = null,
            deleteLinkConfirmProgressBarState = Idle,
            deleteLinkConfirmError = null,
            revokeInviteConfirm = null,
        )
    }
}

/*
 * After an invite is sent, reloads the card's invite status with inviting allowed, then emits a
 * success snackbar naming the email.
 */
package app.card.ui

import app.content.FormattedResource
import app.content.Idle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.update

internal suspend fun ShareCardViewModel.InviteSentNotifier(nextEmail: String) {
    refreshInviteStatus(state.value.cardId, invitePossible = true)
    mutableEvents.emit(
        ShowSuccessSnackbar(
            textConfig = FormattedResource(R.string.share_card_success_invite_sent, nextEmail),
        )
    )

    // Runs last, so the progress bar stays busy until the refresh and the snackbar emit finish.
    mutableState.update { it.copy(
        progressBarState = Idle,
        nextEmail = "",
        nextEmailError = null
    ) }
}

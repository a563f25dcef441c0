/*
 * Immutable snapshot of the send-invite form: progress, card identifiers, email and its optional
 * error.
 */
package app.form

import app.content.ProgressBarState
import app.content.TextConfig

data class SendInviteScreenState(
    val progressBarState: ProgressBarState,
    val cardId: Long,
    val cardNumber : Long,
    val email: String,
    val emailError: TextConfig?,
)

/*
 * An immutable pre-login state holding progress, email text, an optional email error and a dialog
 * flag.
 */
package app.auth.event

import app.content.ProgressBarState
import app.content.TextConfig

data class PreLoginDataState(
    val progressBarState: ProgressBarState,
    val email: String,
    val emailError: TextConfig?,
    val showDigitalCardDialog: Boolean
)

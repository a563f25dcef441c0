/*
 * Login screen state: progress bar, entered password, and optional password error.
 */
package app.auth.viewmodel

import content.ProgressBarState
import app.content.TextConfig

data class LoginDataState(
    val progressBarState: ProgressBarState,
    val password: String,
    val passwordError: TextConfig?
)

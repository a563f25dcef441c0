/*
 * An immutable snapshot that is replaced through copy; the defaults describe an idle screen with
 * nothing pending.
 */
package app.payment

import app.content.ProgressBarState
import cart.CardSubmission
import ui.CardUiState

data class DataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val uiState: CardUiState = IdleUiState,
    val secondLevelVerifier: RequestHandler? = null,
    val closeAction: CardSubmission? = null,
)

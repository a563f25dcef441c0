/*
 * Immutable snapshot of the add-card screen: progress, the typed card id and an optional id error.
 */
package app.addcard

import app.content.ProgressBarState
import app.content.TextConfig

data class AddCardDataState(
    val progressBarState: ProgressBarState,
    val cardId: String,
    val cardIdError: TextConfig?
)

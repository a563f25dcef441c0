/*
 * Immutable screen snapshot: the progress indicator's state plus the ordered card list.
 */
package app.dragdrop

import app.content.ProgressBarState

data class ReorderCardsScreenState(
    val progressBarState: ProgressBarState,
    val cards: List<CardDetails>,
)

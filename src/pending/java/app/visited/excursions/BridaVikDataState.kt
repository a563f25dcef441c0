/*
 * Immutable screen state for visited excursions, holding progress, card id, the excursion list,
 * queued errors and network state. Every field has a default, so BridaVikDataState() is a complete
 * starting state.
 */
package app.visited.excursions

import app.content.CommandBuilder
import app.content.NetworkState
import app.content.ProgressBarState

data class BridaVikDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardId: String = "",
    val bridaVik: List<VisitedExcursion> = emptyList(),
    val errorQueue: CommandBuilder = CommandBuilder(ArrayList()),
    val networkState: NetworkState = NetworkState.DefaultFilter
)

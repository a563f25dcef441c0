/*
 * Holds the excursion screen state. Every field except errorQueue has a default, so each
 * construction must pass an ErrorQueue.
 */
package app.evterio

import app.content.ErrorQueue
import app.content.NetworkState
import app.content.ProgressBarState
import app.excursions.domain.Excursion

data class EvteRioDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cachedExcursions: List<Excursion> = emptyList(),
    val errorQueue:ErrorQueue,
    val networkState: NetworkState = NetworkState.Idle
)

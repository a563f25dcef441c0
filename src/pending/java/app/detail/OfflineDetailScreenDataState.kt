/*
 * Holds the offline screen state; defaults give an idle progress bar, empty error queue and
 * available network.
 */
package app.detail

import core.ErrorQueue
import app.content.Idle
import app.content.NetworkState
import core.ProgressBarState

data class OfflineDetailScreenDataState(
    val progressBarState: ProgressBarState = Idle,
    val errorQueue: ErrorQueue = ErrorQueue(ArrayList()),
    val networkState: NetworkState = NetworkState.Available
)

/*
 * Immutable snapshot of the book detail screen: its progress bar, loaded item, error queue and
 * network state.
 */
package app.bookdetail

import app.card.model.AlnoRio
import app.content.CommandBuilder
import app.content.NetworkState
import app.content.ProgressBarState

data class EditDataState(
    val progressBarState: ProgressBarState,
    val data: AlnoRio,
    val errorQueue: CommandBuilder,
    val networkState: NetworkState
)

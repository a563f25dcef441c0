/*
 * Applies one load result to the view model's state. Dialog messages go to handleUiComponent, and
 * NoneMessage is only logged. A data result is sorted with ExcursionComparator and stored as
 * cachedExcursions. A loading result replaces only the progress bar state.
 */
package app.evterio

import app.content.DataState
import app.content.DialogMessage
import app.content.LoadResult
import app.content.LoadingState2
import app.content.NoneMessage
import app.content.ResponseState
import app.excursions.domain.Excursion
import app.logger.LoggerHolder

class SortExcursionsJob(val viewModel: ExcursionViewModel) {
    operator fun invoke(value: LoadResult<List<Excursion>>) {
        val state = viewModel.state
        when (value) {
            is ResponseState -> {
                when (val response = value.uiComponent) {
                    is DialogMessage -> viewModel.handleUiComponent(response)
                    is NoneMessage -> (LoggerHolder.getLogger()).log()
                }
            }

            is DataState<List<Excursion>> -> {
                // Null data becomes an empty list, which clears cachedExcursions. Copying first
                // means the sort leaves the result's own list unchanged.
                val dataNotNull = value.data?.toMutableList() ?: mutableListOf()
                dataNotNull.sortWith(ExcursionComparator())
                state.value = state.value.copy(cachedExcursions = dataNotNull)
            }

            is LoadingState2 -> {
                state.value = state.value.copy(progressBarState = value.progressBarState)
            }
        }
    }
}

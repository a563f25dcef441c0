/*
 * Applies each LoadResult to the view model's state. Data results store the search result and mark
 * a search as dispatched. Loading results update the progress bar. Response results only log, and
 * only when they carry NoneMessage.
 */
package app.location.search

import app.content.DataState
import app.content.LoadResult
import app.content.LoadingState2
import app.content.NoneMessage
import app.content.ResponseState
import app.excursion.ExcursionsViewModel
import app.logger.LoggerHolder
import location.domain.LocationSearchResult

class UiEventCollector(private val viewModel: ExcursionsViewModel) {
    suspend fun collect(uiState: LoadResult) {
        when (uiState) {
            is ResponseState -> {
                val uiComponent = uiState.uiComponent
                if (uiComponent is NoneMessage) LoggerHolder.logger.log()
            }

            is DataState -> {
                // Replaces the whole state through copy so other fields keep their values. Null
                // data leaves searchResult null, while data of another type fails the cast.
                viewModel.state.value = viewModel.state.value.copy(
                    searchResult = uiState.data as LocationSearchResult?,
                    searchDispatched = true
                )
            }

            is LoadingState2 -> {
                viewModel.state.value = viewModel.state.value.copy(
                    progressBarState = uiState.progressBarState
                )
            }
        }
    }
}

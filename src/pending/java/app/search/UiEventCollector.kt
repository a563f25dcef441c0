/*
 * Applies search load results to SearchViewModel state. Data results store the result and mark a
 * search as dispatched, loading results update the progress bar state, and response results only
 * log for UIComponent.None.
 */
package app.search

import app.content.LoadResult
import com.norvilio.core.UIComponent

class UiEventCollector(private val viewModel: SearchViewModel) {

    suspend fun collect(event: LoadResult<SearchResult?>) = when (event) {
        /**
         * Only [UIComponent.None] is logged; other [UIComponent]s are ignored.
         */
        is LoadResult.ResponseState -> {
            when (event.uiComponent) {
                is UIComponent.None -> LoggerHolder.logger.d()
                else -> {

                }
            }
        }

        is LoadResult.DataState -> {
            // searchDispatched is set even when data is null, so the screen can switch from its
            // search hint to its no-data text.
            viewModel.state.value =
                viewModel.state.value.copy(searchResult = event.data, searchDispatched = true)
            LoggerHolder.logger.d()
        }

        is LoadResult.LoadingState -> {
            viewModel.state.value = viewModel.state.value.copy(progressBarState = event.progressBarState)
        }
    }
}

/*
 * Drives the view model's state from the visited-excursions use case, mapping each result type
 * onto ViewState fields.
 */
package bridavik

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult

suspend fun BridaVikViewModel.collectBridaVik() {

    getBridaVik(uiState.value.cardId).collectLatest { result ->

        when (result) {
            is DataResult -> {
                uiState.update {
                    it.copy(
                        list = result.data.sortedWith(compareByDescending { excursion -> excursion.visited }),
                        loadState = LoadState.LOADED
                    )
                }
            }

            is LoadingResult -> {
                // Only loadingState changes, so any loaded list or error stays in place under the
                // indicator.
                uiState.update { it.copy(loadingState = result.progressBarState) }
            }

            is ErrorResult -> {
                // The previous list is kept but hidden, since BridaVikScreen shows the error body
                // for ERROR.
                uiState.update { it.copy(loadState = LoadState.ERROR) }
            }
        }
    }
}

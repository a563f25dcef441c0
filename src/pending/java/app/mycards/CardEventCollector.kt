/*
 * Turns each result state from the card edit-authorization check into view model output. Data
 * results become a navigation or auth-request event, loading results update the progress bar, and
 * errors emit the view model's general error event.
 */
package app.mycards

import app.card.model.AlnoRio
import app.card.model.EditCardAuthStatus
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ResultState

class CardEventCollector(
    private val viewModel: MyCardViewModel,
    private val card: AlnoRio
) {
    suspend fun collect(event: ResultState<EditCardAuthStatus>) {
        when (event) {
            is DataResult -> {
                val status = event.data
                // An authorized status skips the request; otherwise the pending and send-possible
                // flags are passed into the request event unchanged.
                if (status.isAuthorized) {
                    viewModel._events.emit(NavigateEditCardData(card))
                } else {
                    viewModel._events.emit(
                        ShowEditCardAuthRequest(card, status.isPending, status.sendPossible)
                    )
                }
            }
            is LoadingResult -> {
                // Only the progress bar state is replaced; copy keeps every other UI field.
                viewModel._uiState.value =viewModel._uiState.value.copy(progressBarState = event.progressBarState)
            }
            is ErrorResult -> {
                viewModel._events.emit(viewModel.generalErrorState())
            }
        }
    }
}

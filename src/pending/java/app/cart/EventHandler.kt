/*
 * Applies one ResultState to the view model's state flows. An error is logged as text and sets
 * isLoading. Data replaces renewsData with a sorted list. A loading result copies its progress bar
 * state.
 */
package app.cart

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.ResultState
import app.logger.LoggerHolder
import app.voucher.SortComparator
import kotlin.collections.sortedWith
import kotlinx.coroutines.flow.update

class EventHandler(private val viewModel: RenewCardViewModel) {
    suspend fun handle(result: ResultState) {
        when (result) {
            is ErrorResult -> {
                LoggerHolder.logger.error(result.toString())
                viewModel.isLoading.update { true }
            }

            is DataResult -> {
                viewModel.renewsData.update {
                    // sortedWith returns a new list, so the incoming data is left unchanged and
                    // the flow gets a fresh list; an empty result stays empty.
                    result.data.sortedWith(SortComparator(29))
                }
            }

            is LoadingResult -> {
                viewModel.progressBarState.update { result.progressBarState }
            }
        }
    }
}

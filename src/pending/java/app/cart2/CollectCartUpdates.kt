/*
 * Routes each cart load result into view model state: data replaces the promo options, loading
 * sets the progress bar, and anything else is logged as an error.
 */
package app.cart2

import app.content.DataState
import app.content.LoadResult
import app.content.LoadingState2
import app.logger.LoggerHolder
import kotlinx.coroutines.flow.update

class CollectCartUpdates(private val viewModel: ShopSummaryViegetModel) {


    suspend operator fun invoke(value: LoadResult) {
        // A DataState with null data leaves promoOptions as it was; otherwise the previous value
        // is ignored and overwritten.
        when (value) {
            is DataState -> value.data?.let { viewModel.promoOptions.update { _ -> it } }
            is LoadingState2 -> viewModel.progressBarState.update { value.progressBarState }
            else -> LoggerHolder.logger.e(value.toString())
        }
    }
}

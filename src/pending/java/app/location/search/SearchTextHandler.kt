/*
 * Logs, then asks the view model to run its search; the call suspends until performSearch returns.
 */
package app.location.search

import app.excursion.ExcursionsViewModel
import app.logger.LoggerHolder

class SearchTextHandler(
    private val viewModel: ExcursionsViewModel
) {
    suspend fun handle(searchText: String) {
        LoggerHolder.logger.log()
        viewModel.performSearch()
    }
}

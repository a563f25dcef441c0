package app.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission, null included, runs a new search; the emitted value itself is not read.
 */
class SearchQueryCollector(private val viewModel: SearchViewModel) :
    FlowCollector<String?> {

    /**
     * Runs a new search for every query that is emitted.
     */
    override suspend fun emit(value: String?) {
        LoggerHolder.logger.d()
        viewModel.runSearch()
    }
}

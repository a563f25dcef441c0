package com.norvilio.excursions.ui.excursion_destinations.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the search string of every state the source flow emits. */
class SearchStringFlow(private val source: Flow<ExcursionDataState>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Cold flow: each collect subscribes to the source again.
        source.collect(SearchStringCollector(collector))
    }
}

/*
 * Turns a flow of screen states into a flow of their search strings, collecting the source anew
 * each time.
 */
package com.norvilio.search.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchStringFlow(
    private val source: Flow<LocationSearchScreenDataState>,
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SearchStringCollector( collector))
    }
}

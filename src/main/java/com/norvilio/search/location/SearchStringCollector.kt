/*
 * Forwards only each screen state's searchString to a downstream string collector, in the order
 * received.
 */
package com.norvilio.search.location

import kotlinx.coroutines.flow.FlowCollector

class SearchStringCollector(
    private val downstream: FlowCollector<String>,
): FlowCollector<LocationSearchScreenDataState> {
    override suspend fun emit(value: LocationSearchScreenDataState) {
        downstream.emit(value.searchString)
    }
}

/*
 * Adapts a collector of strings so it can take whole states, forwarding only searchString.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import kotlinx.coroutines.flow.FlowCollector

class SearchStringCollector(private val downstream: FlowCollector<String>) : FlowCollector<ExcursionDataState> {
    override suspend fun emit(value: ExcursionDataState) {
        downstream.emit(value.searchString)
    }
}

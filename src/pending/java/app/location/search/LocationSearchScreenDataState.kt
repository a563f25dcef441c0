/*
 * Holds the search screen's progress bar state, query, result, whether a search was dispatched,
 * and search type.
 */
package app.location.search

import app.content.ProgressBarState
import app.content.SearchType
import location.domain.LocationSearchResult

data class LocationSearchScreenDataState(
    val progressBarState: ProgressBarState,
    val searchString: String,
    val searchResult: LocationSearchResult?,
    val searchDispatched: Boolean,
    val searchType: SearchType
)

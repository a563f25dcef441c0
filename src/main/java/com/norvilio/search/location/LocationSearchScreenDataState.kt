/*
 * Holds the location search screen's immutable state; a fresh instance has an idle progress bar,
 * an empty query, no result and the start-location search type.
 */
package com.norvilio.search.location

import com.norvilio.core.LocationType
import com.norvilio.core.ProgressBarState
import com.norvilio.search.location.domain.LocationSearchResult

data class LocationSearchScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val searchString: String = "",
    val searchResult: LocationSearchResult? = null,
    val searchDispatched: Boolean = true,
    val searchType: LocationType = LocationType.START_LOCATION
)

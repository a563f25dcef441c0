/*
 * Defines the only two actions the location search screen can emit, as a closed sealed hierarchy.
 */
package com.norvilio.search.location

import com.norvilio.search.location.domain.Location
import com.norvilio.search.location.domain.PlaceSuggestion

sealed class LocationSearchScreenEvents {
    data class OnSearchItemSelected(
        val placeSuggestion: PlaceSuggestion,
        val onPlaceFetched: (Location) -> Unit,
    ) : LocationSearchScreenEvents()

    data class UpdateSearchString(val searchValue: String) : LocationSearchScreenEvents()
}

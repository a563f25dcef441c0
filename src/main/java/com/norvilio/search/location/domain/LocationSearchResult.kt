/*
 * Bundles a list of place suggestions into one serializable result.
 */
package com.norvilio.search.location.domain

import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchResult(val places: List<PlaceSuggestion>)

/*
 * Wraps the list of place suggestions so it serializes as one object.
 */
package location.domain

import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchResult(val places: List<PlaceSuggestion>) {
}

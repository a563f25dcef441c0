/*
 * Serializable filter request carrying chosen category, feature and region strings plus boolean
 * toggles and optional sub-objects.
 */
package excursions.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so the default kotlinx.serialization configuration requires
 * every key; the nullable ones accept null.
 */
@Serializable
data class FilterRequestBodyDto(
    val categories: List<String>,
    val features: List<String>,
    val regions: List<String>,
    val visited: Boolean,
    val notVisited: Boolean,
    val includeTavern: Boolean,
    val includeSelectedStay: Boolean?,
    val onlineBookable: Boolean,
    val opened: FilterRequestOpenedBodyDto?,
    val sortBy: FilterRequestSortBodyDto?,
    val currentLocation: FilterRequestLocationBodyDto?,
)

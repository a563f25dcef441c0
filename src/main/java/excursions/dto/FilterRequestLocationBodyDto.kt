/*
 * Serializable location part of a filter request, holding a field and an order string.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestLocationBodyDto(
    val field: String,
    val order: String,
)

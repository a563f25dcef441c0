/*
 * Serializable sort choice naming a field and an order as plain strings.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestSortBodyDto(
    val field: String,
    val order: String,
)

/*
 * Serializable wrapper holding opening hours as a single free-text description.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHoursDto(
    val description: String,
)

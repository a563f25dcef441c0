/*
 * Serializable record of one excursion feature: id, title, type id and color.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionFeatureDto(
    val id: String,
    val title: String,
    val idType: String,
    val color: String,
)

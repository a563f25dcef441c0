/*
 * Serializable bundle of the category, feature and region lists offered as filter choices.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterOptionsDto(
    val categories: List<ExcursionCategoryDto>,
    val features: List<ExcursionFeatureDto>,
    val regions: List<ExcursionRegionDto>,
)

/*
 * Describes an excursion category for kotlinx.serialization decoding.
 */
package excursions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are non-null and have no defaults, so decoding fails when any key is missing or
 * null.
 */
@Serializable
@SerialName("com.norvilio.excursions.network.dto.ExcursionCategoryDto")
data class ExcursionCategoryDto(
    val id: String,
    val title: String,
    val idType: String,
    val color: String
)

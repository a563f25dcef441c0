/*
 * Pairs a region id with its title, and both are required when decoding because neither has a
 * default.
 */
package excursions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.excursions.network.dto.ExcursionRegionDto")
data class ExcursionRegionDto(
    val id: String,
    val title: String
)

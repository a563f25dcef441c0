/*
 * Holds adult and youth prices with their descriptions, decoded by kotlinx.serialization.
 */
package excursions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present, though each may be null.
 */
@Serializable
@SerialName("com.norvilio.excursions.network.dto.PriceInformationDto")
data class PriceInformationDto(
    val adultsDescription: String?,
    val adults: Double?,
    val young: Double?,
    val youngDescription: String?
)

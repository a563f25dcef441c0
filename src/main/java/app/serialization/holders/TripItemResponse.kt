/*
 * Pairs a result key with a trip and an external link, each of which may be null.
 */
package app.serialization.holders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.trip.network.dto.TripItemResponse")
internal data class TripItemResponse(
    val key: String,
    val trip: TripDto?,
    val externalLink: String?,
)

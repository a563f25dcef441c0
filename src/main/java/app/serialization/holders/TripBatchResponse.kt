/*
 * Wraps the answer to a batch trip query as a plain list of keyed trip items.
 */
package app.serialization.holders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.trip.network.dto.TripBatchResponse")
internal data class TripBatchResponse(
    val trips: List<TripItemResponse>,
)

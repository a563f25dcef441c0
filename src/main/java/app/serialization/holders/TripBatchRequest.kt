/*
 * Describes one batch trip query for kotlinx.serialization: a single origin and time paired with a
 * list of destination requests.
 */
package app.serialization.holders

import api.model.GeoPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.trip.network.dto.TripBatchRequest")
internal data class TripBatchRequest(
    val dateTime: Long,
    val searchForArrival: Boolean,
    val origin: GeoPosition,
    val dest: List<TripObjectRequest>,
)

/*
 * Internal serializable request pairing a GeoPosition location with a string key, under a fixed
 * serial name.
 */
package app.serialization.holders

import api.model.GeoPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.trip.network.dto.TripObjectRequest")
internal data class TripObjectRequest(
    val location: GeoPosition,
    val key: String,
)

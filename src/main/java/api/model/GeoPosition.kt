package api.model

import kotlinx.serialization.Serializable

/**
 * A position as the trip service takes it: {lat, lng}.
 */
@Serializable
data class GeoPosition(
    val lat: Double,
    val lng: Double,
)

/*
 * Serializable icon record: foreground color, background color and resource, all plain strings,
 * under a fixed serial name.
 */
package app.serialization.holders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.trip.network.dto.TripLegIconDto")
data class TripLegIconDto(
    val foregroundColor: String,
    val backgroundColor: String,
    val res: String,
)

/*
 * Describes one computed trip: its total duration, departure and arrival times as Joda DateTime
 * values, and its ordered legs.
 */
package app.serialization.holders

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * numLegs is a separate field, so nothing here checks that it equals legs.size.
 */
@Serializable
@SerialName("com.norvilio.trip.network.dto.TripDto")
internal data class TripDto(
    val durationMinutes: Long,
    @Serializable(DateTimeSerializer::class)
    val departureTime: DateTime,
    @Serializable(DateTimeSerializer::class)
    val arrivalTime: DateTime,
    val numLegs: Int,
    val legs: List<TripLegDto>,
)

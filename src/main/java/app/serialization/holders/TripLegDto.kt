/*
 * Describes one leg of a trip: its type, optional stop names, Joda DateTime times through
 * DateTimeSerializer, duration and icon.
 */
package app.serialization.holders

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The name field has no default and is not nullable, so a payload without it cannot be decoded,
 * unlike dist and operator.
 */
@Serializable
@SerialName("com.norvilio.trip.network.dto.TripLegDto")
internal data class TripLegDto(
    val type: String,
    val departureName: String?,
    val arrivalName: String?,
    @Serializable(DateTimeSerializer::class)
    val departureTime: DateTime,
    @Serializable(DateTimeSerializer::class)
    val arrivalTime: DateTime,

    val durationMinutes: Long,
    val icon: TripLegIconDto,
    @Suppress("unused")
    val dist: Int?,
    @Suppress("unused")
    val name: String,
    @Suppress("unused")
    val operator: String?,
)

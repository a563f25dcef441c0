package app.serialization.holders

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
internal data class TripLegDto(
    val type: String,
    val departureName: String?,
    val arrivalName: String?,
    @Contextual val departureTime: DateTime,
    @Contextual val arrivalTime: DateTime,
    val durationMinutes: Long,
    val icon: TripLegIconDto,
    @Suppress("unused")
    val dist: Int?,
    @Suppress("unused")
    val name: String,
    @Suppress("unused")
    val operator: String?,
)

/*
 * One leg of a trip, with its transport type, endpoints, times, display icon and optional distance
 * and operator.
 */
package app.filter

import org.joda.time.DateTime

data class TripLeg(
    val type: TransportType,
    val departureName: String?,
    val arrivalName: String?,
    val departureTime: DateTime,
    val arrivalTime: DateTime,
    val durationMinutes: Long,
    val icon: TripLegIcon,
    val dist: Int?,
    val name: String,
    val operator: String?
)

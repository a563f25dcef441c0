/*
 * Models a trip as timed legs and can return a copy with short walks removed.
 */
package app.filter

import org.joda.time.DateTime

data class Trip(
    val durationMinutes: Long,
    val departureTime: DateTime,
    val arrivalTime: DateTime,
    val legs: List<TripLeg>
) {
    /**
     * Walks under 10 minutes are dropped, e.g. 9 goes and 10 stays; trip times stay unchanged.
     */
    fun withoutShortWalks(): Trip {
        return Trip(
            durationMinutes = durationMinutes,
            departureTime = departureTime,
            arrivalTime = arrivalTime,
            legs = legs.filter { it.type != TransportType.WALK || it.durationMinutes >= 10 }
        )
    }
}

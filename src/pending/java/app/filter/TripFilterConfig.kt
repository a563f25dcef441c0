/*
 * Filter settings where, unlike TripFilterOptions, the start point is required.
 */
package app.filter

import org.joda.time.DateTime

data class TripFilterConfig(
    val startPoint: TripSelection,
    val searchForArrival: Boolean,
    val time: DateTime,
    val maxDuration: Long,
    val maxSteps: StepCount
)

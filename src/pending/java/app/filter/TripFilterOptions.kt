/*
 * Editable filter state with defaults, where startPoint may stay null and time defaults to the
 * moment each instance is created.
 */
package app.filter

import org.joda.time.DateTime

data class TripFilterOptions(
    val activated: Boolean = false,
    val activatedAt: DateTime? = null,

    // Default options
    val startPoint: TripSelection? = null,
    val searchForArrival: Boolean = false,
    val time: DateTime = DateTime.now(),
    val maxDuration: Float = 240f,
    val maxSteps: StepCount = StepCount.PETTY
)

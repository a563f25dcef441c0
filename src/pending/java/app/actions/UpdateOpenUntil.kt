package app.actions

import org.joda.time.LocalDate

/**
 * Sets the end of the date range to filter by.
 */
data class UpdateOpenUntil(val until: LocalDate?) : FilterAction()

package app.actions

import org.joda.time.LocalDate

/**
 * Sets the start of the date range to filter by.
 */
data class UpdateOpenFrom(val from: LocalDate?) : FilterAction()

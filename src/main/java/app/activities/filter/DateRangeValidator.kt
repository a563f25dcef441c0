/*
 * Restricts a Material3 date picker to the inclusive range from min to max. Picker timestamps are
 * compared against UTC midnights, and every year from min's to max's is offered.
 */
package app.activities.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeValidator(
    val min: LocalDate,
    val max: LocalDate,
) : SelectableDates {
    val minMillis = min.toDateTimeAtStartOfDay(DateTimeZone.UTC)
    /**
     * This is an exclusive upper bound at the midnight after max, so every instant on the max day
     * still passes.
     */
    val maxMillis = max.toDateTimeAtStartOfDay(DateTimeZone.UTC).plusDays(1)

    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        utcTimeMillis >= minMillis.millis && utcTimeMillis < maxMillis.millis

    override fun isSelectableYear(year: Int): Boolean =
        year in min.year..max.year
}

package app.activities.filter

import androidx.compose.material3.DatePickerState
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Selects [date] in [dateState], falling back to the minimum date of [dateSource].
 */
class DateMillisSetter(private val dateState: DatePickerState, private val date: LocalDate?, private val dateSource: DateRangeValidator) {

    /**
     * A null date preselects dateSource.minDate. The millis come from the start of that day in
     * UTC, as the picker expects.
     */
    fun set() {
        dateState.selectedDateMillis = (date ?: dateSource.minDate).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
    }

}

/*
 * Shows a dialog for picking either a start or an end date, built on an Android CalendarView.
 * DatePicker keeps the pending start date, end date and minimum date in remembered state. It seeds
 * them from openFrom and openUntil whenever the active field or those inputs change, and shows
 * DatePickerDialog only while showDialog is true. Calendar taps write back into DatePicker's state
 * through callbacks. Confirm reports the active field's pending value and then dismisses.
 * CustomCalendarView limits choices to the range from getMinDate to getSeasonEnd, which is the end
 * of March of the next year.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvilio.core.DateSelected
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import org.joda.time.DateTime
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat

@Composable
fun DatePicker(
    currentlySelectedField: DateSelected,
    openFrom: Long,
    openUntil: Long,
    showDialog: Boolean = false,
    onDateSelected: (date: Long) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Remembered state outlives recompositions and the hiding of the dialog, so pending values
    // stay put between openings until the effect below reseeds them.
    val selectedDateFrom = remember {
        mutableStateOf(DateTime.now().millis)
    }
    val selectedDateUntil = remember {
        mutableStateOf(DateTime.now().millis)
    }
    // The calendar writes this through onMinDateChanged, and it is read only when seeding an unset
    // start date.
    val minDate = remember {
        mutableStateOf(DateTime.now().millis)
    }

    // This reruns only when the field or the passed dates change, so taps inside the dialog are
    // not overwritten. Because it runs after the first composition, the first frame still shows
    // the current time.
    LaunchedEffect(currentlySelectedField, openFrom, openUntil) {
        when (currentlySelectedField) {
            DateSelected.DATE_FROM -> {
                // Zero means unset. The fallback is minDate, which is still its creation time
                // until the calendar has reported a minimum.
                selectedDateFrom.value = if (openFrom == 0L) minDate.value else openFrom
            }
            else -> {
                // The fallback order is openUntil, then openFrom, then now. For example, openUntil
                // 0 and openFrom 1_700_000_000_000 make the end date start at the start date.
                var dateUntil: Long = openUntil
                if (dateUntil == 0L) {
                    dateUntil = openFrom
                    if (dateUntil == 0L) {
                        dateUntil = DateTime.now().millis
                    }
                }
                selectedDateUntil.value = dateUntil
            }
        }
    }

    if (showDialog) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            currentlySelectedField = currentlySelectedField,
            selectedDateFrom = selectedDateFrom.value,
            onSelectedDateFromChanged = { selectedDateFrom.value = it },
            selectedDateUntil = selectedDateUntil.value,
            onSelectedDateUntilChanged = { selectedDateUntil.value = it },
            openFrom = openFrom,
            openUntil = openUntil,
            onMinDateChanged = { minDate.value = it },
            onDateSelected = onDateSelected
        )
    }
}

@Composable
private fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    currentlySelectedField: DateSelected,
    selectedDateFrom: Long,
    onSelectedDateFromChanged: (date: Long) -> Unit,
    selectedDateUntil: Long,
    onSelectedDateUntilChanged: (date: Long) -> Unit,
    openFrom: Long,
    openUntil: Long,
    onMinDateChanged: (date: Long) -> Unit,
    onDateSelected: (date: Long) -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties()
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            CalendarViewHeader(currentlySelectedField, selectedDateFrom, selectedDateUntil)
            // For the start field the calendar gets the pending start, so its position follows
            // taps. For the end field it gets the outside openFrom, which getMinDate uses as the
            // lower bound, so the end cannot be put before the start.
            CustomCalendarView(
                currentlySelectedField = currentlySelectedField,
                openFrom = if (currentlySelectedField == DateSelected.DATE_FROM) selectedDateFrom else openFrom,
                openUntil = selectedDateUntil,
                onDateSelected = {
                    when (currentlySelectedField) {
                        // Only the active field's pending value changes; the other is left as it
                        // was.
                        DateSelected.DATE_FROM -> onSelectedDateFromChanged(it)
                        else -> onSelectedDateUntilChanged(it)
                    }
                },
                onMinDateSelected = onMinDateChanged
            )
            Spacer(modifier = Modifier.size(8.dp))
            ButtonRow(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                onDismiss = onDismissRequest,
                onDateSelected = onDateSelected,
                selected = currentlySelectedField,
                selectedDateFrom = selectedDateFrom,
                selectedDateUntil = selectedDateUntil
            )
        }
    }
}

@Composable
private fun CalendarViewHeader(
    selected: DateSelected,
    selectedDateFrom: Long,
    selectedDateUntil: Long,
) {
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 72.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.primary,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.planner_edit_journey_alert_select_date),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.caption
        )
        Spacer(modifier = Modifier.size(24.dp))

        // The header shows the active field's pending date in Joda's locale-dependent long date
        // format.
        Text(
            text = DateTime().withMillis(
                if (selected == DateSelected.DATE_FROM) selectedDateFrom else selectedDateUntil
            ).toString(
                DateTimeFormat.longDate()
            ),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h2
        )

        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun ButtonRow(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onDateSelected: (date: Long) -> Unit,
    selected: DateSelected,
    selectedDateFrom: Long,
    selectedDateUntil: Long
) {
    Row(
        modifier = modifier
    ) {
        TextButton(
            onClick = { onDismiss() },
            content = { Text(text = stringResource(id = R.string.cancel)) }
        )
        // Confirm reports and then dismisses. Cancel only dismisses, so the pending value never
        // reaches the caller.
        TextButton(
            onClick = {
                onDateSelected(
                    if (selected == DateSelected.DATE_FROM) selectedDateFrom else selectedDateUntil
                )
                onDismiss()
            },
            content = { Text(text = stringResource(id = R.string.confirm)) }
        )
    }
}

@Composable
fun CustomCalendarView(
    currentlySelectedField: DateSelected,
    openFrom: Long,
    openUntil: Long,
    onDateSelected: (date: Long) -> Unit,
    onMinDateSelected: (date: Long) -> Unit
) {
    // The factory builds the view once. The update block runs again on recomposition with new
    // parameters, and each run resets the bounds, the shown date and the listener.
    AndroidView(
        factory = { context ->
            CalendarView(ContextThemeWrapper(context, R.style.CalenderViewCustom))
        },
        modifier = Modifier.wrapContentSize(),
        update = { view ->
            val minDate = getMinDate(currentlySelectedField, openFrom)
            onMinDateSelected(minDate)
            view.minDate = minDate
            view.date = (when (currentlySelectedField) {
                // For the start field, zero means "show the minimum". For the end field, zero
                // falls back to openFrom.
                DateSelected.DATE_FROM -> if (openFrom == 0L) view.minDate else openFrom
                else -> if (openUntil == 0L) openFrom else openUntil
            })
            view.maxDate = getSeasonEnd()
            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                onDateSelected(
                    DateTime.now()
                        .withMonthOfYear(month + 1)
                        .withYear(year)
                        .withDayOfMonth(dayOfMonth).millis
                )
            }
        })
}

/**
 * @return the current time in milliseconds when the start date is being selected,
 * otherwise the date passed, or the current time if no date was passed.
 */
private fun getMinDate(currentlySelectedField: DateSelected, openFrom: Long): Long {
    // While the start is being picked, openFrom is ignored and the floor is the current instant.
    val timeStamp = when (currentlySelectedField) {
        DateSelected.DATE_FROM -> DateTime.now().withMillis(DateTime.now().millis)
        else -> if (openFrom != 0L) DateTime().withMillis(openFrom) else DateTime.now()
    }
    return timeStamp.millis
}

/**
 * @return the long value of the last date of the season
 */
private fun getSeasonEnd(): Long {
    // For example, if called in July 2024, this gives 31 March 2025, keeping the current time of
    // day.
    return DateTime.now().withYear(DateTime.now().year + 1)
        .withMonthOfYear(Months.THREE.months)
        .withDayOfMonth(getDaysOfSeasonEndMonth()).millis
}

/**
 * @return the number of days of the march month.
 */
private fun getDaysOfSeasonEndMonth(): Int {
    // The maximum is taken for March of the current year; March always has 31 days, so the year
    // does not matter.
    return DateTime.now().withMonthOfYear(Months.THREE.months).dayOfMonth().maximumValue
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Night Mode")
@Composable
fun DatePickerPreview() {
    // Renders only the theme, with empty content.
    AlnoRioTheme {
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Night Mode")
@Composable
fun CustomCalendarViewPreview() {
    AlnoRioTheme {
    }
}

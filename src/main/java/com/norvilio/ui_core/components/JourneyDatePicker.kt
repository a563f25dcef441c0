/*
 * Shows a dialog-style date picker: a header with the chosen date in long format, a platform
 * CalendarView below it, and cancel and save buttons. JourneyDatePicker keeps a draft selection in
 * Compose state. CustomCalendarView writes each tapped day back into that draft, and only the save
 * button passes it to onDateSelected. Both buttons then call onDismissRequest, leaving the caller
 * to set visible to false.
 */
package com.norvilio.ui_core.components

import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
fun JourneyDatePicker(
    visible: Boolean = false,
    selectedDate: Long?,
    onDateSelected: (newDate: Long) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Remembered before the visibility check so the draft survives while the picker is hidden. The
    // initial value is computed once, so later changes to selectedDate are not picked up. A null
    // or non-positive selectedDate, such as 0, falls back to the current time.
    var innerSelectedDate =
        remember { mutableStateOf(if (selectedDate != null && selectedDate > 0) selectedDate else DateTime.now().millis) }

    // Returning here draws nothing but keeps the state slot above in place.
    if (!visible) {
        return
    }

    Column(
        modifier = Modifier
            .padding(20.dp)
            .wrapContentSize()
            .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(16.dp))
    ) {
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 72.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.primary,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.planner_edit_journey_alert_select_date),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.caption
            )
            Spacer(modifier = Modifier.size(24.dp))
            // Reformats the draft millis on every recomposition, so the header follows each
            // calendar tap.
            Text(
                text = DateTime().withMillis(innerSelectedDate.value)
                    .toString(DateTimeFormat.longDate()),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // The calendar receives the draft value and reports taps straight into it, linking the
        // header and the grid.
        CustomCalendarView(selectedDate = innerSelectedDate.value,
            onDateSelected = { innerSelectedDate.value = it })

        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Resets the draft to now before dismissing, so after a cancel the next opening starts
            // at today rather than at the last tapped day.
            TextButton(onClick = {
                innerSelectedDate.value = DateTime.now().millis
                onDismissRequest()
            }) {
                Text(text = stringResource(R.string.cancel))
            }
            // The only path that hands the draft to the caller.
            TextButton(onClick = {
                onDateSelected(innerSelectedDate.value)
                onDismissRequest()
            }) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}


/**
 * Wraps android.widget.CalendarView, themed with DatePickerCustom, and reports each picked day as
 * epoch millis.
 */
@Composable
fun CustomCalendarView(
    selectedDate: Long?,
    onDateSelected: (newDate: Long) -> Unit
) {
    // The factory builds the view once, while update runs again on recomposition and registers the
    // date listener again each time. The listener starts from the current instant, so the result
    // keeps today's time of day. The month is shifted up by one, so month 0 with day 5 gives the
    // 5th of January.
    AndroidView(
        factory = { context ->
            CalendarView(ContextThemeWrapper(context, R.style.DatePickerCustom))
        },
        update = { view ->
            selectedDate?.let {
                // Only positive millis move the calendar; zero or a negative value leaves its
                // shown date unchanged.
                if (it > 0) {
                    view.date = it
                } else {
                    DateTime.now().millis
                }
            }

            // CalendarView reports zero-based months
            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                onDateSelected(
                    DateTime.now().withMonthOfYear(month + 1).withYear(year)
                        .withDayOfMonth(dayOfMonth).millis
                )
            }
        },
        modifier = Modifier.wrapContentSize(),
    )
}

/**
 * Renders the picker open with a fixed preselected timestamp and callbacks that do nothing.
 */
@Preview
@Composable
fun JourneyDatePickerPreview() {
    AlnoRioTheme {
        JourneyDatePicker(
            visible = true,
            selectedDate = 1675017275000L,
            onDateSelected = {},
            onDismissRequest = {}
        )
    }
}

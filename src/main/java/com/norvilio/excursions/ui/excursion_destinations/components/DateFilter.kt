/*
 * Builds a Compose filter panel for an opening-date range: a header, two date buttons split by a
 * dash, and an "open today" checkbox. No state is held here; the caller passes both dates as epoch
 * milliseconds plus the checkbox flag, and gets every tap back through callbacks. Each date button
 * shows its title until a date above zero is set, then shows the formatted date and swaps its
 * calendar icon for a clear icon. Tapping the button asks the caller to open a picker, while
 * tapping the clear icon passes the caller the DateSelected value naming which end to reset.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvilio.core.DateSelected
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryF

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Any date value of 0 or less counts as "not chosen", because every check further down tests for a
 * value greater than zero.
 */
@Composable
fun DateFilter(
    modifier: Modifier,
    openToday: Boolean = false,
    onCheckedChange: (checked: Boolean) -> Unit,
    openDateFromSelected: Long,
    openDateUntilSelected: Long,
    onOpenFromSet: () -> Unit,
    onOpenUntilSet: () -> Unit,
    onClear: (DateSelected) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        FilterDialogHeader(
            modifier = Modifier.padding(start = 12.dp, bottom = 8.dp),
            labelRes = R.string.activities_filter_label_opened
        )

        // One onClear callback serves both buttons; the DateSelected value each button passes lets
        // the caller tell "from" and "until" apart.
        ClickableDateFields(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            openFromSet = onOpenFromSet,
            openDateFromSelected = openDateFromSelected,
            clearDate = onClear,
            openUntilSet = onOpenUntilSet,
            openDateUntilSelected = openDateUntilSelected
        )
        // checkbox opened today.
        OpenTodayCheckbox(
            modifier = Modifier.padding(top = 8.dp),
            openToday = openToday,
            openTodayChanged = onCheckedChange
        )
        Spacer(Modifier.height(6.dp))
    }
}

/**
 * Compose the "from" and "until" buttons to select a date.
 */
@Composable
private fun ClickableDateFields(
    modifier: Modifier,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    openFromSet: () -> Unit,
    openDateFromSelected: Long,
    clearDate: (DateSelected) -> Unit,
    openUntilSet: () -> Unit,
    openDateUntilSelected: Long
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = vertical
    ) {

        // Weights 1, 0.2 and 1 split the row's width, so each button takes 1/2.2 of it (about 45%)
        // and the dash about 9%.
        DateButton(
            modifier = Modifier.weight(1f),
            title = stringResource(id = R.string.activities_filter_label_opened_from),
            dateSelected = DateSelected.DATE_FROM,
            openDateSelection = openFromSet,
            preSelectedDate = openDateFromSelected,
            onClear = clearDate
        )
        Separator(
            modifier = Modifier.weight(0.2f)
        )
        DateButton(
            modifier = Modifier.weight(1f),
            title = stringResource(id = R.string.activities_filter_label_opened_to),
            dateSelected = DateSelected.DATE_UNTIL,
            openDateSelection = openUntilSet,
            preSelectedDate = openDateUntilSelected,
            onClear = clearDate
        )
    }
}

@Composable
fun DateButton(
    modifier: Modifier,
    title: String,
    dateSelected: DateSelected,
    openDateSelection: () -> Unit,
    preSelectedDate: Long,
    onClear: (DateSelected) -> Unit
) {
    // The whole button surface triggers openDateSelection; only the trailing icon can take over
    // the tap, and only when a date is set.
    Button(
        onClick = { openDateSelection() },
        modifier = modifier.height(42.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = secondaryF
        )
    ) {
        // button text.
        Text(
            text = getTextForDateField(preSelectedDate, title),
            modifier = Modifier.padding(end = 8.dp),
            color = Color.Black.copy(alpha = 0.4f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        // The text has no weight, so this weighted spacer fills the gap and pins the icon to the
        // button's right edge.
        Spacer(Modifier.weight(1f))
        // The click handler is attached only when a date is set. With no date the icon is just the
        // calendar glyph, so tapping it has no handler of its own.
        val clearModifier = if (preSelectedDate > 0) {
            Modifier.clickable {
                onClear(dateSelected)
            }
        } else {
            Modifier
        }
        // The title is reused as the content description for both the calendar and the clear icon.
        Icon(
            imageVector = handleTrailingIcon(preSelectedDate),
            contentDescription = title,
            modifier = clearModifier,
            tint = Color.Black.copy(alpha = 0.4f)
        )
    }
}

@Composable
private fun Separator(
    modifier: Modifier
) {
    Text(
        text = "—",
        modifier = modifier,
        color = Color.Black,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun OpenTodayCheckbox(
    modifier: Modifier,
    openToday: Boolean,
    openTodayChanged: (checked: Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checked and unchecked colors are the same resource, so the box keeps one color in
        // both states.
        Checkbox(
            checked = openToday,
            onCheckedChange = openTodayChanged,
            modifier = Modifier.padding(end = 6.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.noeBlue),
                uncheckedColor = colorResource(R.color.noeBlue)
            )
        )
        Text(
            stringResource(R.string.activities_filter_label_opened_today),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Gets the label for a date button. For example, 0 or a negative value returns the title
 * unchanged. A positive value is read as epoch milliseconds and formatted in Joda's medium date
 * style, using the default locale and time zone.
 */
@Composable
private fun getTextForDateField(preSelectedDate: Long, title: String): String {
    return if (preSelectedDate > 0L) {
        // DateTime() starts at the current instant in the default zone. withMillis then replaces
        // only the instant, so the zone used for formatting stays the device default.
        DateTime().withMillis(preSelectedDate)
            .toString(DateTimeFormat.mediumDate())
    } else {
        title
    }
}

/**
 * Uses the same "greater than zero" test as the text and the clear modifier, so the label, the
 * icon and the click handler always agree on whether a date is set.
 */
private fun handleTrailingIcon(date: Long): ImageVector {
    return if (date > 0) {
        Icons.Default.Clear
    } else {
        Icons.Default.DateRange
    }
}

// ---------------- Previews ----------------
@Preview("Date Filter", showBackground = true)
@Composable
fun DateFilterPreview() {
    // Both dates are 1L, so the preview shows the set-date state: a date one millisecond after the
    // epoch, and clear icons on both buttons.
    AlnoRioTheme {
        DateFilter(
            Modifier,
            false,
            {},
            1L,
            1L,
            {},
            {},
            {},
        )
    }
}

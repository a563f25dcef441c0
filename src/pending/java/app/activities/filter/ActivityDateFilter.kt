/*
 * Builds the "opened" date filter of the activities screen: a from/until pair of date fields, each
 * a card that opens a picker held to a date range, plus an "Opened Today" checkbox.
 * OpenDatesFilter keeps no filter state of its own; it takes the current values and passes each
 * change out through its callbacks, so the caller must feed the new values back for the fields to
 * update. Each picker's allowed range comes from today, a fixed latest date and the other field's
 * current value, which keeps a picked from-date no later than the until-date.
 */
package app.activities.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.elements.DatePickerDialog
import app.elements.FilterLabel
import app.theme.CardContainerColor
import com.brainbehind.AlnoRio.R
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Months

/**
 * Clickable card showing [title] and [date]; opens a date picker limited to [minDate]..[maxDate].
 */
@Composable
fun DatePickerField(
    modifier: Modifier,
    title: String,
    date: LocalDate?,
    minDate: LocalDate,
    maxDate: LocalDate,
    dateSelected: (LocalDate) -> Unit,
) {
    // Whether the dialog is showing is local to this field and is kept across recompositions by
    // remember; the card click sets it and only the dialog's dismiss callback clears it.
    var pickerOpen by remember { mutableStateOf(false) }

    Card(
        onClick = { pickerOpen = true },
        modifier = modifier
            .height(42.dp),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = CardContainerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Text(text = title)
        // A null date shows an empty line; otherwise Joda's LocalDate.toString gives the ISO
        // year-month-day form.
        Text(text = date?.toString() ?: "")
    }

    // A new validator is built from minDate and maxDate each time this composes, so the allowed
    // range follows the current bounds; the chosen date is handed to dateSelected unchanged.
    if (pickerOpen) DatePickerDialog(
        onDismiss = { pickerOpen = false },
        date = date,
        validator = DateRangeValidator(minDate, maxDate),
        onDateSelected = dateSelected,
    )
}

/**
 * Opened date filter: two min/max date pickers visually separated by an em dash
 * ("—"), followed by the "Opened Today" checkbox.
 */
@Composable
fun OpenDatesFilter(
    modifier: Modifier,
    openToday: Boolean,
    onOpenTodayCheckedChange: (Boolean) -> Unit,
    openFrom: LocalDate?,
    openFromChanged: (LocalDate?) -> Unit,
    openUntil: LocalDate?,
    openUntilChanged: (LocalDate?) -> Unit,
) {
    // Read again on every recomposition, unlike lastOpenDate below, which remember computes once
    // and keeps while this filter stays in composition.
    val today = LocalDate.now()
    // Latest selectable date: the last day of March of next year
    val lastOpenDate = remember {
        // Moves to next year, then to month three, then to March's largest day (31), so while the
        // current year is Y the limit is the 31st of March of Y+1.
        today
            .withYear(DateTime.now().year + 1)
            .withMonthOfYear(Months.THREE.months)
            .withDayOfMonth(
                today
                    .withMonthOfYear(Months.THREE.months)
                    .dayOfMonth()
                    .maximumValue
            )
    }

    Column(modifier = modifier) {
        // "Opened" label above the from–until date selectors
        FilterLabel(R.string.activities_filter_label_opened, Modifier)
        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The from-date may run from today up to the until-date when one is set and earlier
            // than lastOpenDate, otherwise up to lastOpenDate; with no until-date the range is
            // today..lastOpenDate.
            DatePickerField(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.activities_filter_label_opened_from),
                date = openFrom,
                minDate = today,
                maxDate = openUntil?.takeIf { it < lastOpenDate } ?: lastOpenDate,
                dateSelected = openFromChanged
            )
            // The dash has weight 0.2 against 1 for each field, so it takes about a tenth of the
            // row width (0.2 of 2.2).
            DateSeparator(Modifier.weight(0.2f))
            // The until-date starts at the from-date when that is later than today, otherwise at
            // today, so a from-date that is today or earlier never raises the lower bound.
            DatePickerField(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.activities_filter_label_opened_to),
                date = openUntil,
                minDate = openFrom?.takeIf { it > today } ?: today,
                maxDate = lastOpenDate,
                dateSelected = openUntilChanged)
        }

        OpenTodayCheckbox(
            modifier = Modifier.padding(top = 8.dp),
            checked = openToday,
            onCheckedChange = onOpenTodayCheckedChange
        )
    }
}

/**
 * "Opened Today" checkbox row used by the opened date filter.
 */
@Composable
fun OpenTodayCheckbox(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checkbox without the minimum touch target padding
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Providing false only inside this scope leaves touch-target enforcement in place for
            // the rest of the screen.
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        }
        Text(
            text = stringResource(id = R.string.activities_filter_label_opened_today),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Em dash rendered between the two opened date pickers.
 */
@Composable
fun DateSeparator(modifier: Modifier) {
    Text(
        text = "—",
        modifier = modifier,
        color = Color.Black,
        fontSize = 18.sp,
        textAlign = TextAlign.Center
    )
}

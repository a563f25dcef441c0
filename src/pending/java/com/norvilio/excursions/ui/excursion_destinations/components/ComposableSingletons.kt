/*
 * Holds fixed composable lambdas that call the category filter, date filter, date picker dialog
 * and custom calendar with literal arguments and empty callbacks, plus two black, button-styled
 * text labels. Each lambda is created once, when the object is first accessed, and keeps no state
 * of its own, so it can be invoked any number of times with the same result. The two RowScope
 * lambdas render only text, so callers must invoke them from a row-scoped content slot.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norvilio.core.DateSelected
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory

/**
 * Internal visibility limits these lambdas to code in the same module.
 */
internal object ComposableSingletons {

    /**
     * Passes CategoryFilter nine categories, all with onlyTourStops set to true, and names "7" and
     * "9" in selectedCategoryIds. Clicking a category does nothing, because onCategoryClicked is
     * an empty lambda.
     */
    internal val lambda1: @Composable () -> Unit = {
        CategoryFilter(
            modifier = Modifier,
            categories = listOf(
                ExcursionCategory(
                    id = "3",
                    title = "Stifte",
                    icon = "abbey",
                    color = "#c01c28",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "5",
                    title = "Burgen und Schlösser",
                    icon = "castle",
                    color = "#f7b334",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "7",
                    title = "Museen",
                    icon = "museum",
                    color = "#683266",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "9",
                    title = "Erlebniswelten",
                    icon = "park",
                    color = "#00642f",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "11",
                    title = "Sport",
                    icon = "sport",
                    color = "#32b0e0",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "13",
                    title = "Bergbahnen",
                    icon = "mountain_railway",
                    color = "#003166",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "15",
                    title = "Schifffahrt",
                    icon = "ship",
                    color = "#105c78",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "17",
                    title = "Lokalbahn",
                    icon = "local_railway",
                    color = "#003166",
                    onlyTourStops = true
                ),
                ExcursionCategory(
                    id = "12150",
                    title = "Wirtshauskultur",
                    icon = "tavern",
                    color = "#8bcda6",
                    onlyTourStops = true
                ),
            ),
            selectedCategoryIds = listOf("7", "9"),
            onCategoryClicked = {})
    }

    /**
     * Calls DateFilter with the filter enabled, dateFrom set to 2 and dateTo set to 1. Every click
     * and clear callback is empty, so no interaction changes anything.
     */
    internal val lambda1Datefilter: @Composable () -> Unit = {
        DateFilter(modifier = Modifier,
            dateFilterEnabled = true,
            onDateFilterClicked = {},
            dateTo = 1,
            dateFrom = 2,
            onClearDates = {},
            onDateToClicked = {},
            onDateFromClicked = {})
    }

    /**
     * Opens DatePickerDialog with DATE_FROM selected and with both dates, the month and the year
     * all at zero. Dismissing, picking a date or changing the year has no effect, because each
     * handler is empty.
     */
    internal val lambda1DateFilterDate: @Composable () -> Unit = {
        DatePickerDialog(onDismiss = {},
            dateSelected = DateSelected.DATE_FROM,
            dateFrom = 0,
            onDateFromSelected = {},
            dateTo = 0,
            onDateToSelected = {},
            currentMonth = 0,
            currentYear = 0,
            onDateSelectedChange = {},
            onYearChange = {})
    }

    /**
     * Uses the same DATE_FROM, month and year inputs as the dialog lambda above, but calls
     * CustomCalendarView directly, so the dismiss and date-selection callbacks are not involved.
     */
    internal val lambda1DateCustomCalendar: @Composable () -> Unit = {
        CustomCalendarView(dateSelected = DateSelected.DATE_FROM,
            currentMonth = 0,
            currentYear = 0,
            onDateSelectedChange = {},
            onYearChange = {})
    }

    /**
     * Resolves general_button_cancel through stringResource during composition, so the label
     * follows the current configuration's language.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.general_button_cancel),
            color = Color.Black,
            style = MaterialTheme.typography.button
        )

    }

    /**
     * Styled the same way as lambda2 but reads general_button_ok, so the two labels differ only in
     * their text.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.general_button_ok),
            color = Color.Black,
            style = MaterialTheme.typography.button
        )

    }
}

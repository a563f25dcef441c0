/*
 * Renders the body of an excursion filter dialog as a column holding a header, the filter
 * sections, a divider and a button row, and turns each user action into an edit of state the
 * caller owns. Edits go to three MutableState holders that are passed in: updatedFilterOptions
 * holds the pending FilterOptions, and openFrom and openUntil hold the chosen dates, with 0L
 * treated as no date. The selection and date handlers replace the state value with a copy of
 * FilterOptions instead of mutating it. The date handlers also keep the date states and the
 * matching FilterOptions fields in step. Nothing leaves the dialog until apply hands the pending
 * options to onApplyFilters, or reset stores reset options and calls onRemoveFilters.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.norvilio.core.DateSelected
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.ExcursionRegion
import com.norvilio.excursions.domain.FilterOptions

@Composable
internal fun ExcursionFilterDialogContent(
    onCloseFilter: () -> Unit,
    isUserLoggedIn: Boolean,
    onApplyFilters: (FilterOptions) -> Unit,
    onRemoveFilters: () -> Unit,
    updatedFilterOptions: MutableState<FilterOptions>,
    openFrom: MutableState<Long>,
    openUntil: MutableState<Long>
){
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        FilterHeader(onCloseFilter = onCloseFilter)
        // Reading these values during composition makes this composable recompose when any of the
        // three states changes. These snapshots are what FilterSections draws.
        val options = updatedFilterOptions.value
        val from = openFrom.value
        val until = openUntil.value
        // Each handler is remembered without keys, so the same lambda instance is reused across
        // recompositions. Inside, it reads updatedFilterOptions.value at call time rather than the
        // options snapshot, so two quick toggles build on each other instead of the second
        // overwriting the first.
        val onCategory = remember {
            { it: ExcursionCategory ->
                val list = updatedFilterOptions.value.selectedCategoryIds.toMutableList()
                // Toggles membership: with selected ids [1, 3], clicking id 3 leaves [1], and
                // clicking id 2 gives [1, 3, 2].
                if (list.contains(it.id)) list.remove(it.id) else list.add(it.id)
                // Assigning a new copy that holds the edited list gives the state a new
                // FilterOptions value, so readers of the state recompose.
                updatedFilterOptions.value = updatedFilterOptions.value.copy(selectedCategoryIds = list)
            }
        }
        val onFeature = remember {
            { it: ExcursionFeature ->
                val list = updatedFilterOptions.value.selectedFeatureIds.toMutableList()
                if (list.contains(it.id)) list.remove(it.id) else list.add(it.id)
                updatedFilterOptions.value = updatedFilterOptions.value.copy(selectedFeatureIds = list)
            }
        }
        val onRegion = remember {
            { it: ExcursionRegion ->
                val list = updatedFilterOptions.value.selectedRegionIds.toMutableList()
                if (list.contains(it.id)) list.remove(it.id) else list.add(it.id)
                updatedFilterOptions.value = updatedFilterOptions.value.copy(selectedRegionIds = list)
            }
        }
        // Picking a date clears the opened-today flag; a start after the end clears the end date
        val onDate = remember {
            { value: Long, type: DateSelected ->
                updatedFilterOptions.value = updatedFilterOptions.value.copy(openedToday = false)
                when (type) {
                    DateSelected.DATE_FROM -> {
                        openFrom.value = value
                        // An end date of 0L counts as unset and is left alone. With an end set, a
                        // start of 200 against an end of 100 resets the end to 0L, while a start
                        // of 100 keeps it.
                        if (openFrom.value > openUntil.value && openUntil.value != 0L) {
                            openUntil.value = 0L
                        }
                        updatedFilterOptions.value = updatedFilterOptions.value.copy(
                            openFrom = openFrom.value,
                            openUntil = openUntil.value
                        )
                    }
                    // Only the end date is written here; the openFrom field of FilterOptions keeps
                    // the value it already had.
                    DateSelected.DATE_UNTIL -> {
                        openUntil.value = value
                        updatedFilterOptions.value = updatedFilterOptions.value.copy(
                            openUntil = openUntil.value
                        )
                    }
                }
            }
        }
        // Toggling the opened-today flag clears both dates
        val onFree = remember {
            { value: Boolean ->
                openFrom.value = 0L
                // Both date states are zeroed along with the FilterOptions fields whichever way
                // the flag is toggled, so the date fields and the pending options agree.
                openUntil.value = 0L
                updatedFilterOptions.value = updatedFilterOptions.value.copy(
                    openFrom = 0L,
                    openUntil = 0L,
                    openedToday = value
                )
            }
        }
        // These five handlers each set only the one Boolean field named in their copy call and
        // touch neither date.
        val onAdults = remember {
            { it: Boolean -> updatedFilterOptions.value = updatedFilterOptions.value.copy(showTaverns = it) }
        }
        val onChildren = remember {
            { it: Boolean -> updatedFilterOptions.value = updatedFilterOptions.value.copy(onlineBookable = it) }
        }
        val onInfants = remember {
            { it: Boolean -> updatedFilterOptions.value = updatedFilterOptions.value.copy(visitedActivities = it) }
        }
        val onSeniors = remember {
            { it: Boolean -> updatedFilterOptions.value = updatedFilterOptions.value.copy(notVisitedActivities = it) }
        }
        val onAccessible = remember {
            { it: Boolean -> updatedFilterOptions.value = updatedFilterOptions.value.copy(bookmarkedActivities = it) }
        }
        // The local date state is cleared and both dates are written back to
        // updatedFilterOptions.
        val onFieldClicked = remember {
            { type: DateSelected ->
                when (type) {
                    // Only the tapped field is cleared. The other date state keeps its value and
                    // is copied back unchanged on the next line.
                    DateSelected.DATE_FROM -> { openFrom.value = 0L }
                    DateSelected.DATE_UNTIL -> { openUntil.value = 0L }
                }
                updatedFilterOptions.value = updatedFilterOptions.value.copy(openFrom = openFrom.value, openUntil = openUntil.value)
            }
        }
        // weight(1f, fill = false) lets the sections take at most the space left after the
        // unweighted header, divider and buttons are measured, so a long list of sections cannot
        // push the button row out of the column.
        FilterSections(
            filterOptions = options,
            onCategoryClick = onCategory,
            onFeatureClick = onFeature,
            onRegionClick = onRegion,
            onDateSelected = onDate,
            openedTodayCheckedChanged = onFree,
            onTavernCheckedChanged = onAdults,
            onOnlineBookableCheckedChanged = onChildren,
            visitedActivitiesCheckedChanged = onInfants,
            notVisitedActivitiesCheckedChanged = onSeniors,
            bookmarkedActivitiesCheckedChanged = onAccessible,
            openFrom = from,
            openUntil = until,
            onClearDateField = onFieldClicked,
            modifier = Modifier.weight(1f, fill = false),
            isUserLoggedIn = isUserLoggedIn
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(colorResource(R.color.secondaryE))
        )
        // Keyed on onApplyFilters, so a new callback from the caller gets a new lambda. The
        // options are read when the button is clicked, not when the lambda is built.
        val onApply = remember(onApplyFilters) {
            { onApplyFilters(updatedFilterOptions.value) }
        }
        val onReset = remember(onRemoveFilters) {
            { updatedFilterOptions.value = updatedFilterOptions.value.resetFilterOptions()
                onRemoveFilters()
            }
        }
        ButtonRow(
            onApplyFilters = onApply,
            onRemoveFilters = onReset,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        )
    }
}

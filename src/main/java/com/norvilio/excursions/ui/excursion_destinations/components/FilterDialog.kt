/*
 * Builds a filter sheet that slides up from the bottom of the screen for excursion destinations.
 * ExcursionFilterDialog keeps a local copy of FilterOptions and the open-from and open-until
 * timestamps in remembered state, and hands that state to ExcursionFilterDialogContent.
 * FilterHeader, FilterSections, ButtonRow and RegionFilter are the building blocks of the sheet.
 * They read the values they are given and report each user action through callbacks instead of
 * changing filter data themselves. The only state FilterSections owns is whether its date picker
 * is open and which date field it is editing.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.core.DateSelected
import com.norvilio.excursions.R
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.ExcursionRegion
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.ui_core.components.ActionChip
import com.norvilio.ui_core.components.CheckBoxItem
import com.norvilio.ui_core.theme.noeBlue as NoeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryE as SecondaryE
import timber.log.Timber

/**
 * @param filterOptions [FilterOptions] that are shown when the dialog is opened.
 * @param onApplyFilters Callback when applying filters.
 */
@Composable
fun ExcursionFilterDialog(
    modifier: Modifier,
    visible: Boolean,
    isUserLoggedIn: Boolean,
    filterOptions: FilterOptions,
    onCloseFilter: () -> Unit,
    onApplyFilters: (filterOptions: FilterOptions) -> Unit,
    onRemoveFilters: () -> Unit,
) {
    // local holder for data changed by user. Will be forwarded when clicking apply filters.
    val updatedFilterOptions = remember { mutableStateOf(FilterOptions.emptyFilterOptions()) }
    // The two timestamps are held apart from updatedFilterOptions, and both are passed to the
    // content. They start at 0L and the empty options until the effect below has run once, so the
    // first composition shows those defaults.
    val openFrom = remember { mutableStateOf(0L) }
    val openUntil = remember { mutableStateOf(0L) }

    // Keyed on filterOptions, this runs after the first composition and again whenever the caller
    // passes an options object that is not equal to the previous one. Each run overwrites any
    // edits the user has not yet applied.
    LaunchedEffect(filterOptions) {
        Timber.d("update filterOptions")
        // The caller's object is stored as is. Any change to it must come through a new
        // FilterOptions assigned to this state, not through mutation, or recomposition will not
        // see it.
        updatedFilterOptions.value = filterOptions
        openFrom.value = filterOptions.openFrom
        openUntil.value = filterOptions.openUntil
    }

    // The lambda receives the full height of the content and returns it as the start offset. A 600
    // px tall sheet therefore starts 600 px lower and slides up into place. The exit transition
    // below mirrors this and slides the sheet back down.
    val enter = slideInVertically {
        it
    }
    // Everything remembered above this call sits outside AnimatedVisibility. It survives hiding
    // and showing the sheet, while state remembered inside the content is reset once the exit
    // animation ends.
    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = slideOutVertically {
            it
        },
    ) {
        // box handles the inner dialog position
        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Only the top corners are rounded, because the card sits at BottomCenter and its
            // bottom edge meets the screen edge.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
                backgroundColor = colorResource(id = R.color.white),
                elevation = 8.dp,
            ) {
                // The arguments are positional. onCloseFilter and onRemoveFilters share the type
                // () -> Unit, and openFrom and openUntil share the same state type, so swapping
                // either pair would still compile.
                ExcursionFilterDialogContent(
                    onCloseFilter,
                    isUserLoggedIn,
                    onApplyFilters,
                    onRemoveFilters,
                    updatedFilterOptions,
                    openFrom,
                    openUntil,
                )
            }
        }
    }
}

/**
 * Draws a bold, centered title with a close chip on the right, then a 2 dp divider in the
 * secondaryE color across the full width.
 */
@Composable
fun FilterHeader(
    onCloseFilter: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // The Box overlays both columns. The title column is centered on the full width and the
        // chip is aligned to CenterEnd on top of it, so the chip never pushes the title off
        // center.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    text = stringResource(id = R.string.activities_filter_label_title),
                    style = MaterialTheme.typography.body1,
                )
            }

            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ActionChip(
                    backgroundColor = colorResource(id = R.color.secondaryE),
                    tint = colorResource(id = R.color.noeBlue),
                    vector = Icons.Default.Close,
                    contentDescription = stringResource(id = R.string.content_description_close),
                    onClick = onCloseFilter,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(color = colorResource(id = R.color.secondaryE)),
        )
    }
}

/**
 * Draws every filter section from filterOptions, openFrom and openUntil. Each toggle, chip tap,
 * date pick or clear is forwarded through its own callback, so the caller decides how the options
 * change.
 */
@Composable
fun FilterSections(
    modifier: Modifier = Modifier,
    filterOptions: FilterOptions,
    onCategoryClick: (ExcursionCategory) -> Unit,
    onFeatureClick: (ExcursionFeature) -> Unit,
    onRegionClick: (ExcursionRegion) -> Unit,
    onDateSelected: (Long, DateSelected) -> Unit,
    openedTodayCheckedChanged: (Boolean) -> Unit,
    onTavernCheckedChanged: (Boolean) -> Unit,
    onOnlineBookableCheckedChanged: (Boolean) -> Unit,
    visitedActivitiesCheckedChanged: (Boolean) -> Unit,
    notVisitedActivitiesCheckedChanged: (Boolean) -> Unit,
    bookmarkedActivitiesCheckedChanged: (Boolean) -> Unit,
    openFrom: Long,
    openUntil: Long,
    onClearDateField: (DateSelected) -> Unit,
    isUserLoggedIn: Boolean,
) {
    // isDatePickerOpen is set to true by either date field and set back to false when a date is
    // picked or the picker is dismissed.
    val isDatePickerOpen = remember { mutableStateOf(false) }
    // Records which field opened the picker. The picker's onDateSelected reads it again when it
    // fires, so each picked millisecond value is tagged with DATE_FROM or DATE_UNTIL. DATE_FROM is
    // only a default until a field is tapped.
    val selectedDate = remember { mutableStateOf(DateSelected.DATE_FROM) }


    val scrollState = rememberScrollState()
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only this column scrolls. The DatePicker is its sibling inside the Box, so it overlays
        // the sections and does not scroll with them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
            // Categories come from getSelectableCategories(), while features below come straight
            // from the features field. Selection is passed as the id collections.
            CategoryFilter(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                categories = filterOptions.getSelectableCategories(),
                selectedCategories = filterOptions.selectedCategoryIds,
                onCategoryClick = onCategoryClick,
            )

            Spacer(modifier = Modifier.height(4.dp))

            FeatureFilter(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                features = filterOptions.features,
                selectedFeatures = filterOptions.selectedFeatureIds,
                onFeatureClick = onFeatureClick,
            )

            Spacer(modifier = Modifier.height(4.dp))

            RegionFilter(
                filterOptions = filterOptions,
                onRegionClick = onRegionClick,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Both date fields open the same picker and differ only in the DateSelected value they
            // record. onClear goes straight to the caller and does not touch the picker state.
            DateFilter(
                modifier = Modifier.fillMaxWidth(),
                openToday = filterOptions.openedToday,
                onCheckedChange = openedTodayCheckedChanged,
                openDateFromSelected = openFrom,
                openDateUntilSelected = openUntil,
                onOpenFromSet = {
                    isDatePickerOpen.value = true
                    selectedDate.value = DateSelected.DATE_FROM
                },
                onOpenUntilSet = {
                    isDatePickerOpen.value = true
                    selectedDate.value = DateSelected.DATE_UNTIL
                },
                onClear = onClearDateField,
            )

            CheckBoxItem(
                checked = filterOptions.showTaverns,
                text = stringResource(id = R.string.activities_filter_label_show_tavern),
                onCheckedChange = onTavernCheckedChanged,
            )

            Spacer(modifier = Modifier.height(6.dp))

            CheckBoxItem(
                checked = filterOptions.onlineBookable,
                text = stringResource(id = R.string.activities_filter_label_online_bookable),
                onCheckedChange = onOnlineBookableCheckedChanged,
            )

            Spacer(modifier = Modifier.height(6.dp))

            // When logged out, the header and the three activity checkboxes are not composed.
            // Their values in filterOptions stay as they are and cannot be changed here.
            if (isUserLoggedIn) {
                FilterDialogHeader(
                    modifier = Modifier.padding(start = 12.dp),
                    labelRes = R.string.activities_filter_label_activities,
                )

                Spacer(modifier = Modifier.height(6.dp))

                CheckBoxItem(
                    checked = filterOptions.visitedActivities,
                    text = stringResource(id = R.string.activities_filter_label_visited_activities),
                    onCheckedChange = visitedActivitiesCheckedChanged,
                )

                CheckBoxItem(
                    checked = filterOptions.notVisitedActivities,
                    text = stringResource(id = R.string.activities_filter_label_not_visited_activities),
                    onCheckedChange = notVisitedActivitiesCheckedChanged,
                )

                CheckBoxItem(
                    checked = filterOptions.bookmarkedActivities,
                    text = stringResource(id = R.string.activities_filter_label_bookmarked_activities),
                    onCheckedChange = bookmarkedActivitiesCheckedChanged,
                )
            }
        }

        // Show datepicker on top of all the filter dialog.
        DatePicker(
            currentlySelectedField = selectedDate.value,
            openFrom = openFrom,
            openUntil = openUntil,
            showDialog = isDatePickerOpen.value,
            onDateSelected = { millis ->
                onDateSelected(millis, selectedDate.value)
                isDatePickerOpen.value = false
            },
            onDismissRequest = { isDatePickerOpen.value = false },
        )
    }
}

/**
 * Lays out discard on the left and apply on the right with SpaceBetween. Neither callback takes
 * arguments, so whoever calls this must supply the options to apply.
 */
@Composable
fun ButtonRow(
    modifier: Modifier = Modifier,
    onApplyFilters: () -> Unit,
    onRemoveFilters: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Discard is a text-only button, while apply below is a filled button with rounded corners
        // and a 12 dp end inset.
        TextButton(
            onClick = { onRemoveFilters() }
        ) {
            Text(
                text = stringResource(id = R.string.activities_filter_discard),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.noeBlue),
                style = MaterialTheme.typography.body1,
            )
        }

        Button(
            onClick = { onApplyFilters() },
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 12.dp),
            shape = RoundedCornerShape(18.dp),
        ) {
            Text(
                modifier = Modifier
                    .padding(6.dp),
                text = stringResource(id = R.string.activities_filter_apply),
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.white),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

@Preview(showBackground = true, name = "FilterSection", locale = "de")
@Composable
fun FilterSectionPreview() {
    AlnoRioTheme {
    }
}

@Preview(showBackground = true, name = "FilterButtonsRow")
@Composable
fun ButtonRowPreview() {
    AlnoRioTheme {
        ButtonRow(
            onApplyFilters = {},
            onRemoveFilters = {},
        )
    }
}

/**
 * Emits a header, a spacer and a FlowRow straight into the caller's layout with no wrapping
 * container, so the layout depends on being called inside a Column such as the one in
 * FilterSections.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegionFilter(
    filterOptions: FilterOptions,
    onRegionClick: (ExcursionRegion) -> Unit,
) {
    FilterDialogHeader(
        modifier = Modifier.padding(start = 12.dp),
        labelRes = R.string.activities_filter_label_regions,
    )

    Spacer(modifier = Modifier.height(6.dp))

    FlowRow(
        modifier = Modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Chips wrap onto new lines as needed, with 8 dp gaps horizontally and vertically.
        // Selection is checked per region through isRegionSelected with the region's id.
        filterOptions.regions.forEach { region ->
            val isSelected = filterOptions.isRegionSelected(region.id)
            // A selected chip has a NoeBlue fill, a NoeBlue border and white text. An unselected
            // chip has a white fill, a SecondaryE border and black text. These come from theme
            // constants, unlike the colorResource lookups used elsewhere in this file.
            val backgroundColor = if (isSelected) NoeBlue else Color.White
            val borderColor = if (isSelected) NoeBlue else SecondaryE
            val textColor = if (isSelected) Color.White else Color.Black

            // clip comes before background so the fill follows the 6 dp rounded corners. The
            // border uses the same shape. clickable comes after clip, so its press indication is
            // clipped to that shape too.
            val modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(backgroundColor)
                .border(1.5.dp, borderColor, RoundedCornerShape(6.dp))
                .clickable { onRegionClick(region) }

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The padding is applied to the Text inside the clickable Box, so the whole padded
                // chip area responds to taps, not just the glyphs.
                Text(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp),
                    text = region.title,
                    color = textColor,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}

/*
 * Draws the top bar of the excursion destinations screen, which is either a search field or a row
 * with a search chip, a list/map toggle and a filter button. The toolbar holds no state of its
 * own. The caller passes in the search text, the display mode, the filter count and the two
 * visibility flags. Every user action goes back out through a callback, so the caller must update
 * these values for the UI to change. The private FilterButton draws the round filter control and
 * its count badge. The preview functions render fixed combinations of these inputs.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Badge
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.core.entities.domain.ToggleTabItem
import com.norvilio.excursions.R
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionDisplayState
import com.norvilio.ui_core.components.ActionChip
import com.norvilio.ui_core.components.SearchView
import com.norvilio.ui_core.components.SelectionToggle
import com.norvilio.ui_core.constants.UiConstants
import com.norvilio.ui_core.theme.noeBlue as NoeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryE as SecondaryE

/**
 * Toolbar including
 * - action chip to display search bar
 * - toggle item to switch between map or list view
 * - button to filter items
 */
@Composable
fun ExcursionToolbar(
    modifier: Modifier,
    searchString: String,
    numberOfFilters: Int,
    displayState: ExcursionDisplayState,
    onFilterChanged: (String) -> Unit,
    onChangeDisplayState: (ToggleTabItem<ExcursionDisplayState>) -> Unit,
    onShowSearchView: (Boolean) -> Unit,
    onExecuteSearch: () -> Unit,
    onShowFilterDialog: () -> Unit,
    showSearchView: Boolean,
    isFilterDialogShown: Boolean
) {
    // This is the software keyboard controller, not a focus manager. It may be null when no
    // controller is available, hence the safe call when hiding it below.
    val focusManager = LocalSoftwareKeyboardController.current

    Surface(
        modifier = modifier.height(UiConstants.Toolbar.SIZE),
        color = MaterialTheme.colors.background
    ) {
        // The search field replaces the whole row, so the chip and the field are never on screen
        // together. That is why both can carry the same test tag and tests still find exactly one
        // node.
        if (showSearchView) {
            // Each keystroke goes to onFilterChanged, but the field shows only the searchString
            // passed back in. Typing has no visible effect unless the caller feeds the new text
            // back. On the keyboard's Done action, the search runs first and the keyboard is
            // hidden afterwards. Closing the field only asks the caller to set showSearchView to
            // false.
            SearchView(
                modifier = Modifier.fillMaxWidth().testTag("TAG_EXCURSION_SEARCH_BAR"),
                searchString = searchString,
                keyboardActions = KeyboardActions(onDone = {
                    onExecuteSearch()
                    focusManager?.hide()
                }),
                onValueChanged = onFilterChanged,
                onSearchClosed = { onShowSearchView(false) }
            )
        } else {
            // The start and end padding differ (12dp and 6dp). The filter box is wider than its
            // visible circle, which adds its own 5dp of margin on the right.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the chip only requests the search mode. The toolbar switches once the
                // caller passes showSearchView as true.
                ActionChip(
                    modifier = Modifier.size(35.dp),
                    imageRes = R.drawable.ic_search,
                    imagePadding = 10.dp,
                    testTag = "TAG_EXCURSION_SEARCH_BAR",
                    contentDescription = stringResource(id = R.string.content_description_search),
                    onClick = { onShowSearchView(true) }
                )

                Spacer(modifier = Modifier.width(6.dp))

                // The weight gives the toggle all width left after the fixed parts. For a 360dp
                // row, the padding leaves 342dp, and 342 - 35 - 6 - 6 - 45 leaves 250dp for the
                // toggle. The tabs are ordered list first, then map. The tab whose type equals
                // displayState is shown as selected, and a click hands the whole ToggleTabItem to
                // the caller.
                SelectionToggle(
                    modifier = Modifier.weight(1f),
                    tabs = listOf(
                        ToggleTabItem(
                            title = stringResource(id = R.string.map_label_list),
                            type = ExcursionDisplayState.ShowList
                        ),
                        ToggleTabItem(
                            title = stringResource(id = R.string.map_label_map),
                            type = ExcursionDisplayState.ShowMap
                        )
                    ),
                    value = displayState,
                    onTabClicked = {
                        onChangeDisplayState(it)
                    }
                )

                Spacer(modifier = Modifier.width(6.dp))

                FilterButton(
                    numberOfFilters = numberOfFilters,
                    isFilterDialogShown = isFilterDialogShown,
                    onShowFilterDialog = onShowFilterDialog
                )
            }
        }
    }
}

/**
 * Round 35dp button centred in a 45dp box, with a count badge at the box's bottom-right corner.
 * When the filter dialog is shown, the colours swap: the background turns NoeBlue with a white
 * icon, instead of SecondaryE with a NoeBlue icon.
 */
@Composable
private fun FilterButton(
    numberOfFilters: Int,
    isFilterDialogShown: Boolean,
    onShowFilterDialog: () -> Unit,
) {
    // The extra 10dp around the card, 5dp on each side, gives the badge room at BottomEnd so it
    // overlaps the circle's edge instead of being clipped inside the card.
    Box(modifier = Modifier.size(45.dp)) {
        // Clicks only call onShowFilterDialog. Opening the dialog, and passing isFilterDialogShown
        // back, is up to the caller.
        Card(
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.Center)
                .clickable {
                    onShowFilterDialog()
                }.testTag("TAG_EXCURSION_FILTER_BTN"),
            shape = CircleShape,
            backgroundColor = if (isFilterDialogShown) {
                NoeBlue
            } else {
                SecondaryE
            },
            elevation = 0.dp
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = stringResource(id = R.string.content_description_filter),
                modifier = Modifier.padding(10.dp),
                tint = if (isFilterDialogShown) {
                    Color.White
                } else {
                    NoeBlue
                }
            )
        }

        // The badge appears only for a positive count. A count of 0 or less hides it, and 2 shows
        // the text "2".
        if (numberOfFilters > 0) {
            Badge(
                modifier = Modifier.align(Alignment.BottomEnd),
                backgroundColor = NoeBlue
            ) {
                Text(
                    text = numberOfFilters.toString(),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * The previews call ExcursionToolbar with no-op callbacks, so taps in the preview change nothing.
 * This one shows the plain row with the list tab selected and no badge.
 */
@Preview
@Composable
fun InitialExcursionToolbarPreview() {
    AlnoRioTheme {
        ExcursionToolbar(
            modifier = Modifier.padding(horizontal = 8.dp),
            searchString = "",
            numberOfFilters = 0,
            displayState = ExcursionDisplayState.ShowList,
            isFilterDialogShown = false,
            showSearchView = false,
            onFilterChanged = {},
            onChangeDisplayState = {},
            onShowSearchView = {},
            onShowFilterDialog = {},
            onExecuteSearch = {}
        )
    }
}

/**
 * Same as the first preview, but with a count of 2, so the badge shows "2".
 */
@Preview
@Composable
fun ExcursionToolbarWithFiltersPreview() {
    AlnoRioTheme {
        ExcursionToolbar(
            modifier = Modifier.padding(horizontal = 8.dp),
            searchString = "",
            numberOfFilters = 2,
            displayState = ExcursionDisplayState.ShowList,
            isFilterDialogShown = false,
            showSearchView = false,
            onFilterChanged = {},
            onChangeDisplayState = {},
            onShowSearchView = {},
            onShowFilterDialog = {},
            onExecuteSearch = {}
        )
    }
}

/**
 * Search text is set, but showSearchView is false, so the row is drawn and the text is not
 * visible.
 */
@Preview
@Composable
fun ExcursionToolbarWithSearchInputPreview() {
    AlnoRioTheme {
        ExcursionToolbar(
            modifier = Modifier.padding(horizontal = 8.dp),
            searchString = "Sancerre",
            numberOfFilters = 2,
            displayState = ExcursionDisplayState.ShowList,
            isFilterDialogShown = false,
            showSearchView = false,
            onFilterChanged = {},
            onChangeDisplayState = {},
            onShowSearchView = {},
            onShowFilterDialog = {},
            onExecuteSearch = {}
        )
    }
}

/**
 * Passes ShowMap, so the map tab is the selected one.
 */
@Preview
@Composable
fun ExcursionToolbarWithListDisplayStatePreview() {
    AlnoRioTheme {
        ExcursionToolbar(
            modifier = Modifier.padding(horizontal = 8.dp),
            searchString = "Sancerre",
            numberOfFilters = 2,
            displayState = ExcursionDisplayState.ShowMap,
            isFilterDialogShown = false,
            showSearchView = false,
            onFilterChanged = {},
            onChangeDisplayState = {},
            onShowSearchView = {},
            onShowFilterDialog = {},
            onExecuteSearch = {}
        )
    }
}

/**
 * showSearchView is true, so only the search field is drawn, with empty text.
 */
@Preview
@Composable
fun ExcursionToolbarWithSearch() {
    AlnoRioTheme {
        ExcursionToolbar(
            modifier = Modifier.padding(horizontal = 8.dp),
            searchString = "",
            numberOfFilters = 2,
            displayState = ExcursionDisplayState.ShowList,
            isFilterDialogShown = false,
            showSearchView = true,
            onFilterChanged = {},
            onChangeDisplayState = {},
            onShowSearchView = {},
            onShowFilterDialog = {},
            onExecuteSearch = {}
        )
    }
}

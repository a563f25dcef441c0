/*
 * Renders a search result as one scrolling list with up to two sections, activities first and then
 * pages. Each section has a header followed by one row per result. All rows use the same row
 * composable but differ in icon and in which callback receives the tapped item, so the caller can
 * handle the two kinds separately.
 */
package com.norvilio.search.excursion

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.search.R
import com.norvilio.search.excursion.domain.ExcursionSearchResult
import com.norvilio.search.excursion.domain.ExcursionSearchResultItem
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun ExcursionSearchResultList(
    modifier: Modifier,
    searchResult: ExcursionSearchResult,
    onExcursionSearchItemClicked: (ExcursionSearchResultItem) -> Unit,
    onPageSearchItemClicked: (ExcursionSearchResultItem) -> Unit
) {
    // Remembered so the scroll position survives recomposition when a new result is passed in.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty section is skipped along with its header, so with no activities the list starts
        // at the pages header.
        if (searchResult.activities.isNotEmpty()) {
            item {
                // The header is given an empty action lambda.
                SearchResultHeader(stringResource(id = R.string.search_activities)) { }
            }
            // No key is given, so rows are identified by position within the section.
            items(searchResult.activities) { item ->
                ExcursionSearchResultItemRow(
                    searchResultItem = item,
                    requiredImageUrl = R.drawable.ic_activity_marker,
                    onSearchResultItemClicked = onExcursionSearchItemClicked
                )
            }
        }

        if (searchResult.pages.isNotEmpty()) {
            item {
                SearchResultHeader(stringResource(id = R.string.search_pages)) { }
            }
            // Page rows get the page icon and report taps through onPageSearchItemClicked instead
            // of the activity callback.
            items(searchResult.pages) { item ->
                ExcursionSearchResultItemRow(
                    searchResultItem = item,
                    requiredImageUrl = R.drawable.ic_page,
                    onSearchResultItemClicked = onPageSearchItemClicked
                )
            }
        }
    }
}

@Preview
@Composable
fun ExcursionSearchResultListPreview() {
    AlnoRioTheme {
        ExcursionSearchResultList(
            modifier = Modifier,
            searchResult = ExcursionSearchResult.getMockTrip(),
            onPageSearchItemClicked = { },
            onExcursionSearchItemClicked = { }
        )
    }
}

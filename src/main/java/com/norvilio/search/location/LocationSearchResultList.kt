/*
 * Shows a search result's places as a vertically scrolling lazy list of rows, one per suggestion.
 * Each row's tap is forwarded unchanged to onSelectedLocation. The list state is remembered, so
 * the scroll position survives recomposition.
 */
package com.norvilio.search.location

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.search.location.domain.LocationSearchResult
import com.norvilio.search.location.domain.PlaceSuggestion
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LocationSearchResultList(
    modifier: Modifier,
    searchResult: LocationSearchResult,
    onSelectedLocation: (PlaceSuggestion) -> Unit
) {
    val rememberLazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState,
        horizontalAlignment = Alignment.Start
    ) {
        if (searchResult.places.isNotEmpty()) {
            // No key is given, so each row is identified by its position in places.
            items(searchResult.places) { item ->
                LocationSearchResultItemRow(item,onSelectedLocation)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LocationSearchResultListPreview() {
    AlnoRioTheme {}
}

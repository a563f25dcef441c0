package com.norvilio.search.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.search.location.domain.LocationSearchResult
import com.norvilio.search.location.domain.PlaceSuggestion

/**
 * Two fixed suggestions. The first argument of each is its id and the second is its fullText.
 * Selection does nothing.
 */
internal val locationSearchResultListSample: @Composable () -> Unit = {
    LocationSearchResultList(
        modifier = Modifier,
        searchResult = LocationSearchResult(
            places = listOf(
                PlaceSuggestion("page", "this is title"),
                PlaceSuggestion("uri", "slug"),
            )
        )
    ) {}
}

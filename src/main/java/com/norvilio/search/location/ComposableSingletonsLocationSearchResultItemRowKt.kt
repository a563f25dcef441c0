/*
 * Composable sample rendering one place-suggestion row with fixed values and an empty trailing
 * callback.
 */
package com.norvilio.search.location

import androidx.compose.runtime.Composable

import com.norvilio.search.location.domain.PlaceSuggestion

internal val locationSearchResultItemRowSample: @Composable () -> Unit = {
    LocationSearchResultItemRow(PlaceSuggestion(id = "id", fullText = "Test")) {}
}

/*
 * Shows ExcursionToolbar in five design-time previews, each passing fixed values and no-op
 * lambdas, so no state is kept and no callback reacts. They differ only in search text, filter
 * count, display state, fullscreen flag and filter flag.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvilio.excursions.ui.excursion_destinations.ui.ExcursionDisplayState

/**
 * Baseline: empty search, zero filters, map shown, both flags false; the other previews change one
 * or two of these values.
 */
@Preview
@Composable
private fun ExcursionToolbarPreview_NoFilter() {
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        search = "",
        activeFilterCount = 0,
        displayState = ExcursionDisplayState.ShowMap,
        onSearchChange = {},
        onSearchSubmit = {},
        onToggleFilter = {},
        onOpenList = {},
        onToggleFullscreen = {},
        isFullscreen = false,
        filterActive = false
    )
}

/**
 * The only preview with a nonzero count, 4, paired with filterActive true.
 */
@Preview
@Composable
private fun ExcursionToolbarPreview_FilterActive() {
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        search = "",
        activeFilterCount = 4,
        displayState = ExcursionDisplayState.ShowMap,
        onSearchChange = {},
        onSearchSubmit = {},
        onToggleFilter = {},
        onOpenList = {},
        onToggleFullscreen = {},
        isFullscreen = false,
        filterActive = true
    )
}

/**
 * The only preview with a non-empty search string; everything else matches the baseline.
 */
@Preview
@Composable
private fun ExcursionToolbarPreview_Search() {
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        search = "Bärenwald",
        activeFilterCount = 0,
        displayState = ExcursionDisplayState.ShowMap,
        onSearchChange = {},
        onSearchSubmit = {},
        onToggleFilter = {},
        onOpenList = {},
        onToggleFullscreen = {},
        isFullscreen = false,
        filterActive = false
    )
}

/**
 * The only preview using ShowList; filterActive is true while the count stays 0, showing that the
 * two are passed independently.
 */
@Preview
@Composable
private fun ExcursionToolbarPreview_ShowList() {
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        search = "",
        activeFilterCount = 0,
        displayState = ExcursionDisplayState.ShowList,
        onSearchChange = {},
        onSearchSubmit = {},
        onToggleFilter = {},
        onOpenList = {},
        onToggleFullscreen = {},
        isFullscreen = false,
        filterActive = true
    )
}

/**
 * The only preview with isFullscreen true, combined with filterActive true and a count of 0.
 */
@Preview
@Composable
private fun ExcursionToolbarPreview_FilterActive_Opened() {
    ExcursionToolbar(
        modifier = Modifier.fillMaxWidth(),
        search = "",
        activeFilterCount = 0,
        displayState = ExcursionDisplayState.ShowMap,
        onSearchChange = {},
        onSearchSubmit = {},
        onToggleFilter = {},
        onOpenList = {},
        onToggleFullscreen = {},
        isFullscreen = true,
        filterActive = true
    )
}

/*
 * Composable sample of the location search screen whose back and result callbacks do nothing.
 */
package com.norvilio.search.location

import androidx.compose.runtime.Composable

internal val locationSearchScreenSample: @Composable () -> Unit = {
    LocationSearchScreen(
        onNavigateBack = {},
        onClickedResult = { _, _ -> },
    )
}

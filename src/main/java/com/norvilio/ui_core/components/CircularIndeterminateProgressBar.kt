/*
 * Draws an indeterminate spinner centred in all the space its parent gives it.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Spinner centred over the whole screen while a screen is loading.
 */
@Composable
fun CircularIndeterminateProgressBar() {
    // fillMaxSize makes the Box cover its parent, so the spinner lies over any sibling content.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

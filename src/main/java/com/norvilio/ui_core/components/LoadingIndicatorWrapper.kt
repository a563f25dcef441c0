/*
 * Overlays the spinner on content while loading, and keeps the content composed underneath.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.norvilio.core.ProgressBarState

/**
 * Shows [content] and, while [progressBarState] is Loading, the progress indicator centred over it.
 */
@Composable
fun LoadingIndicatorWrapper(
    progressBarState: ProgressBarState,
    content: @Composable () -> Unit,
) {
    Box {
        content()
        // Any other state draws the content alone. The spinner is drawn after the content, so it
        // appears on top.
        if (progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

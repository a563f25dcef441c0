/*
 * Wraps a leading-slot composable so that invoking it passes the stored icon color and the content
 * to Decoration.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class DecoratedLeadingContent(
    private val leadingIconColor: Color,
    private val content: @Composable (() -> Unit),
) : @Composable (() -> Unit) {

    @Composable
    override operator fun invoke() {
        Decoration(
            leadingIconColor,
            content,
        )
    }
}

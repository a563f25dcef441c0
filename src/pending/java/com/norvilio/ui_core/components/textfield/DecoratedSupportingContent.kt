/*
 * Wraps supporting-text content as a composable function object; each invocation hands the stored
 * color, unfocused label text style and content, in that order, to Decoration.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class DecoratedSupportingContent(
    private val supportingTextColor: Color,
    private val unfocusedLabelTextStyle: TextStyle,
    private val content: @Composable (() -> Unit),
) : @Composable (() -> Unit) {

    @Composable
    override operator fun invoke() {
        Decoration(
            supportingTextColor,
            unfocusedLabelTextStyle,
            content,
        )
    }
}

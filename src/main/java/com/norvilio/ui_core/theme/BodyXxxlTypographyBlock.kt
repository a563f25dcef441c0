/*
 * Groups a regular and a medium text style for one typography level.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class BodyXxxlTypographyBlock(
    val regular: TextStyle,
    val medium: TextStyle,
)

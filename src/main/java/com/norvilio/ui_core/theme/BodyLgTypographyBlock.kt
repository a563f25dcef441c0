/*
 * Holds six text styles for the large body size, laid out like the base block.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class BodyLgTypographyBlock(
    val regular: TextStyle,
    val medium: TextStyle,
    val bold: TextStyle,
    val regularItalic: TextStyle,
    val mediumItalic: TextStyle,
    val boldItalic: TextStyle
)

/*
 * Holds six text styles for one body size: regular, medium and bold, each upright and italic.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class BodyXsTypographyBlock(
    val regular: TextStyle, val medium: TextStyle, val bold: TextStyle,
    val regularItalic: TextStyle, val mediumItalic: TextStyle, val boldItalic: TextStyle
)

/*
 * Groups six text styles: regular, medium and bold, each upright and italic.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class BodyXsTypographyBlock(
    val regular: TextStyle,
    val medium: TextStyle,
    val bold: TextStyle,
    val regularItalic: TextStyle,
    val mediumItalic: TextStyle,
    val boldItalic: TextStyle,
)

/*
 * Holds the regular and medium text styles of one body size.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class BodyXxlTypographyBlock(
    val regular: TextStyle,
    val medium: TextStyle,
)

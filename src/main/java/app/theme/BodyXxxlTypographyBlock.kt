/*
 * Pairs the regular and medium text styles for this body size.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class BodyXxxlTypographyBlock(
    val regular: TextStyle,
    val medium: TextStyle,
)

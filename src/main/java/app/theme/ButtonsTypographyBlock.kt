/*
 * Holds the two button text styles, md and sm.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class ButtonsTypographyBlock(
    val md: TextStyle,
    val sm: TextStyle,
)

/*
 * Holds the eight text colors of the theme as one immutable value, compared and copied by field.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

data class TextColorSystem(
    val primary: Color,
    val accent: Color,
    val black: Color,
    val white: Color,
    val error: Color,
    val disabled: Color,
    val placeholder: Color,
    val success: Color,
)

/*
 * Holds the button colors a theme supplies, including the hover, pressed, focus and disabled
 * states.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

data class ButtonsColorSystem(
    val primary: Color,
    val secondary: Color,
    val hover: Color,
    val pressed: Color,
    val focus: Color,
    val disabled: Color,
    val disabledDark: Color,
)

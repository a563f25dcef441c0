package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

/**
 * Surface color palette.
 */
data class SurfaceColorSystem(
    val primary: Color,
    val secondary: Color,
    val secondaryLight: Color,
    val accentBlue: Color,
    val accentBlueA: Color,
    val accentBlueB: Color,
    val accentBlueC: Color,
    val accentBlueD: Color,
    val accentBlueE: Color,
    val hover: Color,
    val accentYellow: Color,
    val accentYellow20: Color,
    val error: Color,
    val errorAccent: Color,
    val success: Color,
    val successAccent: Color,
    val warning: Color,
    val warningAccent: Color,
    val black: Color,
    val white: Color,
    val disabledDark: Color,
    val disabled: Color,
    val accentOrange: Color
)

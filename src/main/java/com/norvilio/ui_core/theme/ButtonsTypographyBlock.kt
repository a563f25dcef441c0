/*
 * Pairs two button text styles, md and sm, for theme lookup.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class ButtonsTypographyBlock(
    val md: TextStyle,
    val sm: TextStyle,
)

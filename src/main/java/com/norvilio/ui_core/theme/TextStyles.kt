/*
 * Defines two reusable text styles in the Graebenbach family at normal weight, differing only in
 * size and line height.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {
    /**
     * Unspecified color lets the caller or surrounding content color decide the tint.
     */
    val info = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Graebenbach,
        lineHeight = 16.sp,
    )
    val hint = TextStyle(
        color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Graebenbach,
        lineHeight = 18.sp
    )
}

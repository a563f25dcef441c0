/*
 * Groups the three heading text styles h1, h2 and h3 for one headline family.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class HeadlinesRandoTypographyBlock(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle
)

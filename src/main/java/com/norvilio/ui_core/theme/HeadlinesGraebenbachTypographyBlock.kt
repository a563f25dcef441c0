/*
 * Groups the three heading text styles h2, h3 and h4 for one headline family.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class HeadlinesGraebenbachTypographyBlock(
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle
)

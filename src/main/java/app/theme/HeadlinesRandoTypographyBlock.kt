/*
 * Holds h1 through h3 text styles of the rando headline set.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class HeadlinesRandoTypographyBlock(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
)

/*
 * Holds h2 through h4 text styles of the graebenbach headline set.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class HeadlinesGraebenbachTypographyBlock(
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
)

/*
 * Holds a span style and a line height as one value.
 */
package app.htmlconverter

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit

data class CurrentStyleWrapper(val style: SpanStyle, val lineHeight: TextUnit)

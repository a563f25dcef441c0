/*
 * Bundles one SpanStyle per heading level, a default SpanStyle and TextLinkStyles into one
 * immutable value.
 */
package com.peldelio.simplehtml.converter

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

public data class SimpleHtmlConverterStyles(
    val h1: SpanStyle,
    val h2: SpanStyle,
    val h3: SpanStyle,
    val h4: SpanStyle,
    val h5: SpanStyle,
    val h6: SpanStyle,
    val default: SpanStyle,
    val textLinkStyles: TextLinkStyles,
)

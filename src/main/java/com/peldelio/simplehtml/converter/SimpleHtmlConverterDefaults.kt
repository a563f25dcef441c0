/*
 * Holds default span styles and paragraph spacing for heading levels h1 to h6 and for body text.
 * It builds customised copies in which each omitted argument falls back to its default. The two
 * private bases are never modified; both factory methods return new copies.
 */
package com.peldelio.simplehtml.converter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

object SimpleHtmlConverterDefaults {

    /**
     * Headings are bold, and their sizes shrink from 2em at h1 to 0.67em at h6, relative to the
     * surrounding font size. Links are blue and underlined, and turn red while pressed.
     */
    private val styles = SimpleHtmlConverterStyles(
        h1 = SpanStyle(fontSize = 2.em, fontWeight = FontWeight.Bold),
        h2 = SpanStyle(fontSize = 1.5.em, fontWeight = FontWeight.Bold),
        h3 = SpanStyle(fontSize = 1.17.em, fontWeight = FontWeight.Bold),
        h4 = SpanStyle(fontSize = 1.em, fontWeight = FontWeight.Bold),
        h5 = SpanStyle(fontSize = 0.83.em, fontWeight = FontWeight.Bold),
        h6 = SpanStyle(fontSize = 0.67.em, fontWeight = FontWeight.Bold),
        default = SpanStyle(fontSize = 1.em),
        textLinkStyles = TextLinkStyles(
            style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
            pressedStyle = SpanStyle(color = Color.Red, textDecoration = TextDecoration.Underline)
        ),
    )

    /**
     * Top and bottom spacing in em grows from 0.67em at h1 to 2.33em at h6. Every line height is
     * left Unspecified.
     */
    private val paragraphStyles = SimpleHtmlConverterParagraphStyles(
        h1Top = 0.67.em,
        h1Bottom = 0.67.em,
        h1LineHeight = TextUnit.Unspecified,
        h2Top = 0.83.em,
        h2Bottom = 0.83.em,
        h2LineHeight = TextUnit.Unspecified,
        h3Top = 1.em,
        h3Bottom = 1.em,
        h3LineHeight = TextUnit.Unspecified,
        h4Top = 1.33.em,
        h4Bottom = 1.33.em,
        h4LineHeight = TextUnit.Unspecified,
        h5Top = 1.67.em,
        h5Bottom = 1.67.em,
        h5LineHeight = TextUnit.Unspecified,
        h6Top = 2.33.em,
        h6Bottom = 2.33.em,
        h6LineHeight = TextUnit.Unspecified,
        defaultTop = 1.em,
        defaultBottom = 1.em,
        defaultLineHeight = TextUnit.Unspecified,
    )

    /**
     * A non-null argument replaces its whole field rather than merging into it. For example,
     * styles(h1 = SpanStyle(color = Color.Red)) gives a red h1 that is neither bold nor 2em. The
     * style argument fills the default field.
     */
    fun styles(
        h1: SpanStyle? = null,
        h2: SpanStyle? = null,
        h3: SpanStyle? = null,
        h4: SpanStyle? = null,
        h5: SpanStyle? = null,
        h6: SpanStyle? = null,
        style: SpanStyle? = null,
        textLinkStyles: TextLinkStyles? = null,
    ) = styles.copy(
        h1 = h1 ?: styles.h1,
        h2 = h2 ?: styles.h2,
        h3 = h3 ?: styles.h3,
        h4 = h4 ?: styles.h4,
        h5 = h5 ?: styles.h5,
        h6 = h6 ?: styles.h6,
        default = style ?: styles.default,
        textLinkStyles = textLinkStyles ?: styles.textLinkStyles,
    )

    /**
     * Top and bottom spacing fall back to the base values when null. Line heights are different:
     * they are copied exactly as passed and default to Unspecified, whatever the base holds. For
     * example, paragraphStyles(h2Top = 2.em) gives h2Top 2em, h2Bottom 0.83em and an Unspecified
     * h2LineHeight.
     */
    fun paragraphStyles(
        h1Top: TextUnit? = null,
        h1LineHeight: TextUnit = TextUnit.Unspecified,
        h1Bottom: TextUnit? = null,
        h2Top: TextUnit? = null,
        h2LineHeight: TextUnit = TextUnit.Unspecified,
        h2Bottom: TextUnit? = null,
        h3Top: TextUnit? = null,
        h3LineHeight: TextUnit = TextUnit.Unspecified,
        h3Bottom: TextUnit? = null,
        h4Top: TextUnit? = null,
        h4LineHeight: TextUnit = TextUnit.Unspecified,
        h4Bottom: TextUnit? = null,
        h5Top: TextUnit? = null,
        h5LineHeight: TextUnit = TextUnit.Unspecified,
        h5Bottom: TextUnit? = null,
        h6Top: TextUnit? = null,
        h6LineHeight: TextUnit = TextUnit.Unspecified,
        h6Bottom: TextUnit? = null,
        defaultTop: TextUnit? = null,
        defaultLineHeight: TextUnit = TextUnit.Unspecified,
        defaultBottom: TextUnit? = null,
    ) = paragraphStyles.copy(
        h1Top = h1Top ?: paragraphStyles.h1Top,
        h1LineHeight =  h1LineHeight,
        h1Bottom = h1Bottom ?: paragraphStyles.h1Bottom,
        h2Top = h2Top ?: paragraphStyles.h2Top,
        h2LineHeight =  h2LineHeight,
        h2Bottom = h2Bottom ?: paragraphStyles.h2Bottom,
        h3Top = h3Top ?: paragraphStyles.h3Top,
        h3LineHeight =  h3LineHeight,
        h3Bottom = h3Bottom ?: paragraphStyles.h3Bottom,
        h4Top = h4Top ?: paragraphStyles.h4Top,
        h4LineHeight =  h4LineHeight,
        h4Bottom = h4Bottom ?: paragraphStyles.h4Bottom,
        h5Top = h5Top ?: paragraphStyles.h5Top,
        h5LineHeight =  h5LineHeight,
        h5Bottom = h5Bottom ?: paragraphStyles.h5Bottom,
        h6Top = h6Top ?: paragraphStyles.h6Top,
        h6LineHeight =  h6LineHeight,
        h6Bottom = h6Bottom ?: paragraphStyles.h6Bottom,
        defaultTop = defaultTop ?: paragraphStyles.defaultTop,
        defaultLineHeight =  defaultLineHeight,
        defaultBottom = defaultBottom ?: paragraphStyles.defaultBottom,
    )
}

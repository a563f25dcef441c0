/*
 * Converts an HTML string into a Compose AnnotatedString by walking the element list from
 * HtmlToElement.parse once and appending text as it goes. Inline tags push and pop entries on a
 * stack of CurrentStyleWrapper values, and each piece of plain text is appended under the style on
 * top of that stack. Block tags (headings, paragraphs, lists, list items) open and close offset
 * ranges in a ParagraphRangeBuilder, and appendSpacer inserts a one-space run whose font size sets
 * the vertical gap around them. Only after every element has been appended are the collected
 * ranges applied as styles, since their end offsets are known only then.
 */
package app.htmlconverter

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.html.HtmlToElement
import app.html.tags.H1EndTag
import app.html.tags.H1Tag
import app.html.tags.H2EndTag
import app.html.tags.H2Tag
import app.html.tags.H3EndTag
import app.html.tags.H3Tag
import app.html.tags.H4EndTag
import app.html.tags.H4Tag
import app.html.tags.H5EndTag
import app.html.tags.H5Tag
import app.html.tags.H6EndTag
import app.html.tags.H6Tag
import app.html.tags.ItalicEndTag
import app.html.tags.ItalicTag
import app.html.tags.LineBreakTag
import app.html.tags.LinkEndTag
import app.html.tags.LinkTag
import app.html.tags.ListItemEndTag
import app.html.tags.ListItemTag
import app.html.tags.NewlineTag
import app.html.tags.OrderedListEndTag
import app.html.tags.OrderedListTag
import app.html.tags.ParagraphEndTag
import app.html.tags.ParagraphTag
import app.html.tags.PlainText
import app.html.tags.SpanEndTag
import app.html.tags.SpanTag
import app.html.tags.StrikeEndTag
import app.html.tags.StrikeTag
import app.html.tags.StrongEndTag
import app.html.tags.StrongTag
import app.html.tags.UnderlineEndTag
import app.html.tags.UnderlineTag
import app.html.tags.UnorderedListEndTag
import app.html.tags.UnorderedListTag
import app.text.ranges.ParagraphRangeBuilder
import kotlin.math.max
import kotlin.math.min

/**
 * Inserts vertical space as a single space character whose font size is the spacer value, wrapped
 * in its own depth-0 range with an unspecified line height, so the gap's height follows the spacer
 * size rather than the surrounding paragraph's line height. Heading and paragraph openers call it
 * before openRange and closers call it after closeRange, so the spacer always sits outside the
 * block's own range.
 */
fun appendSpacer(annotatedStringBuilder: AnnotatedString.Builder, rangeBuilder: ParagraphRangeBuilder, spacer: TextUnit) {
    rangeBuilder.openRange(
        depth = 0,
        offset = annotatedStringBuilder.length,
        lineHeight = TextUnit.Unspecified
    )
    // The index from pushStyle is passed to pop so exactly this style is closed, and the finally
    // keeps the builder's style stack balanced if append throws.
    val spacerStyleIndex = annotatedStringBuilder.pushStyle(
        SpanStyle(
            fontSize = spacer
        )
    )
    try {
        annotatedStringBuilder.append(" ")
    } finally {
        annotatedStringBuilder.pop(spacerStyleIndex)
    }
    // Closing at the new length makes the range cover exactly the one space just appended.
    rangeBuilder.closeRange(annotatedStringBuilder.length)
}

/**
 * Returns fixed placeholder text when the parser marks the input unrenderable, otherwise styled
 * text. textMeasurer and density are used only to size list markers. End tags pop with
 * removeLastOrNull, but an unmatched end tag can still empty styleStack, after which the next
 * styleStack.last() throws NoSuchElementException, so the element list is expected to have
 * balanced tags.
 */
fun parseHtml(
    html: String,
    textMeasurer: TextMeasurer,
    density: Density,
    styles: HtmlConverterStyles,
    paragraphStyles: HtmlParagraphStyles
): AnnotatedString {
    // res.renderable gates rendering, and res.elements is the ordered sequence of start tags, end
    // tags and text walked below.
    val res = HtmlToElement.parse(html)

    val text: AnnotatedString
    // Unrenderable input yields plain text with no styles, links or ranges.
    if (!res.renderable) {

        val annotatedStringBuilder = AnnotatedString.Builder()
        annotatedStringBuilder.append("Cannot render Html")
        text = annotatedStringBuilder.toAnnotatedString()
    } else {
            // The bottom entry holds the default style and the paragraph line height; each opening
            // inline or heading tag pushes one entry and its end tag pops one, so the top entry is
            // the style for the next appended text.
            val styleStack = mutableListOf(
                CurrentStyleWrapper(
                    style = styles.defaultStyle,
                    lineHeight = paragraphStyles.paragraphLineHeight
                )
            )

            // Collects paragraph ranges that are read back as (style, start, end) triples after
            // the loop.
            val rangeBuilder = ParagraphRangeBuilder(5)

            // Holds one marker per open list; its size is used as the nesting depth for ranges
            // opened inside lists.
            val listStack = mutableListOf<ListMarker>()
            val bullets = listOf('\u2022', '\u25E6', '\u2219', '\u2023') // bullet, white bullet, bullet operator, triangular bullet

            // textFound is false at the start and after every block boundary or newline, and
            // lastCharIsSpace records whether the last appended text ended in a space; together
            // they decide whether the next text is trimmed.
            var textFound = false
            var lastCharIsSpace = false

            val annotatedStringBuilder = AnnotatedString.Builder()
            for (element in res.elements) {
                when (element) {
                    is PlainText -> {
                        // Empty text is skipped entirely, so it neither sets textFound nor changes
                        // lastCharIsSpace.
                        if (element.text.isNotEmpty()) {
                            var elementText = element.text
                            // Trimming removes leading and trailing whitespace at the start of a
                            // block and after text ending in a space, so source indentation and
                            // doubled spaces across tags collapse. Example: "Hello " then " world"
                            // gives "Hello " and "world", i.e. "Hello world"; " x " right after a
                            // block tag becomes "x".
                            if (!textFound || lastCharIsSpace) {
                                elementText = elementText.trim()
                            }

                            // The style is pushed for this piece only and popped right after, so
                            // no span stays open across elements and nesting is expressed only
                            // through styleStack contents.
                            val styleIndex = annotatedStringBuilder.pushStyle(styleStack.last().style)
                            try {
                                annotatedStringBuilder.append(elementText)

                                // Computed from the text as appended, after any trim, so a trimmed
                                // piece (or one trimmed to nothing) reports false.
                                lastCharIsSpace = elementText.lastOrNull() == ' '
                            } finally {
                                annotatedStringBuilder.pop(styleIndex)
                            }
                            textFound = true
                        }
                    }
                    is H1Tag -> {
                        // A heading replaces the current SpanStyle entirely with the heading style
                        // rather than merging it, so bold or italic from an enclosing tag does not
                        // carry into the heading text.
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading1,
                                lineHeight = paragraphStyles.h1LineHeight
                            )
                        )

                        // The spacer is appended before the heading range opens, so the range
                        // starts after the spacer and the spacer keeps its own unspecified line
                        // height.
                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h1Spacing)

                        // Depth is the number of open lists, so a heading inside a list gets the
                        // same depth as list content at that level.
                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h1LineHeight
                        )
                        textFound = false
                    }
                    is H1EndTag -> {
                        // Pops the heading entry; the range is closed before the end spacer so the
                        // spacer falls outside the heading's paragraph.
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h1EndSpacing)

                        textFound = false
                    }
                    is H2Tag -> {
                        // Same sequence as H1 with the level-2 styles and spacings; the H3 to H6
                        // cases below follow it as well.
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading2,
                                lineHeight = paragraphStyles.h2LineHeight
                            )
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h2Spacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h2LineHeight
                        )

                        textFound = false
                    }
                    is H2EndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h2EndSpacing)

                        textFound = false
                    }
                    is H3Tag -> {
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading3,
                                lineHeight = paragraphStyles.h3LineHeight
                            )
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h3Spacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h3LineHeight
                        )

                        textFound = false
                    }
                    is H3EndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h3EndSpacing)

                        textFound = false
                    }
                    is H4Tag -> {
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading4,
                                lineHeight = paragraphStyles.h4LineHeight
                            )
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h4Spacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h4LineHeight
                        )

                        textFound = false
                    }
                    is H4EndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h4EndSpacing)

                        textFound = false
                    }
                    is H5Tag -> {
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading5,
                                lineHeight = paragraphStyles.h5LineHeight
                            )
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h5Spacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h5LineHeight
                        )

                        textFound = false
                    }
                    is H5EndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h5EndSpacing)

                        textFound = false
                    }
                    is H6Tag -> {
                        styleStack.add(
                            CurrentStyleWrapper(
                                style = styles.heading6,
                                lineHeight = paragraphStyles.h6LineHeight
                            )
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h6Spacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.h6LineHeight
                        )

                        textFound = false
                    }
                    is H6EndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.h6EndSpacing)

                        textFound = false
                    }
                    is ParagraphTag -> {
                        // A paragraph pushes an unchanged copy of the current entry only so its
                        // end tag has an entry to pop; its range always takes paragraphLineHeight,
                        // not the copied entry's line height.
                        styleStack.add(
                            styleStack.last().copy()
                        )

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.paragraphSpacing)

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = paragraphStyles.paragraphLineHeight
                        )

                        textFound = false
                    }
                    is ParagraphEndTag -> {
                        styleStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        appendSpacer(annotatedStringBuilder, rangeBuilder, paragraphStyles.paragraphEndSpacing)

                        textFound = false
                    }
                    is LineBreakTag -> continue
                    is NewlineTag -> {
                        // Appends the break under the current style so the empty line gets that
                        // font size; LineBreakTag above appends nothing at all.
                        val styleIndex = annotatedStringBuilder.pushStyle(styleStack.last().style)
                        try {
                            annotatedStringBuilder.append("\n")
                        } finally {
                            annotatedStringBuilder.pop(styleIndex)
                        }
                        // Reset so text after the break is trimmed.
                        textFound = false
                    }
                    is SpanTag -> {
                        // A span pushes the same entry again, leaving the style unchanged, which
                        // keeps SpanEndTag's pop paired with it.
                        styleStack.add(styleStack.last())
                    }
                    is SpanEndTag -> styleStack.removeLastOrNull()
                    is StrongTag -> {
                        // Each inline tag copies the top entry and changes one field, so
                        // formatting accumulates through nesting and the line height is inherited.
                        val current = styleStack.last()
                        styleStack.add(
                            current.copy(
                                style = current.style.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        )
                    }
                    is StrongEndTag -> styleStack.removeLastOrNull()
                    is ItalicTag -> {
                        val current = styleStack.last()
                        styleStack.add(
                            current.copy(
                                style = current.style.copy(
                                    fontStyle = FontStyle.Italic
                                )
                            )
                        )
                    }
                    is ItalicEndTag -> styleStack.removeLastOrNull()
                    is UnderlineTag -> {
                        val current = styleStack.last()
                        styleStack.add(
                            current.copy(
                                style = current.style.copy(
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        )
                    }
                    is UnderlineEndTag -> styleStack.removeLastOrNull()
                    is StrikeTag -> {
                        // textDecoration is replaced, not combined, so strike inside underline
                        // shows only line-through, and the underline returns when StrikeEndTag
                        // pops.
                        val current = styleStack.last()
                        styleStack.add(
                            current.copy(
                                style = current.style.copy(
                                    textDecoration = TextDecoration.LineThrough
                                )
                            )
                        )
                    }
                    is StrikeEndTag -> styleStack.removeLastOrNull()
                    is UnorderedListTag -> {
                        // A list directly inside an unordered list is built with the parent's
                        // number() plus one, which ListItemTag uses to pick the bullet; with no
                        // open list, or directly inside an ordered list, it is built with 0.
                        val number = listStack.lastOrNull()
                            ?.let { if (it is UnorderedMarker) it.number() + 1 else 0 } ?: 0
                        listStack.add(UnorderedMarker(number))

                        // Depth is taken after adding the marker, so the outermost list opens at
                        // depth 1; the range uses the enclosing style entry's line height.
                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = styleStack.last().lineHeight
                        )

                        textFound = false
                    }
                    is OrderedListTag -> {
                        // Same numbering rule as unordered lists, counting up only when the
                        // immediate parent list is ordered.
                        val number = listStack.lastOrNull()
                            ?.let { if (it is OrderedMarker) it.number() + 1 else 0 } ?: 0
                        listStack.add(OrderedMarker(number))

                        rangeBuilder.openRange(
                            depth = listStack.size,
                            offset = annotatedStringBuilder.length,
                            lineHeight = styleStack.last().lineHeight
                        )

                        textFound = false
                    }
                    is UnorderedListEndTag -> {
                        // Pops whatever marker is on top and closes the range; the end tags do not
                        // check that the popped marker matches their list kind.
                        listStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        textFound = false
                    }
                    is OrderedListEndTag -> {
                        listStack.removeLastOrNull()

                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        textFound = false
                    }
                    is ListItemTag -> {
                        // listStack.size below is the depth of the list holding this item.
                        val style = styleStack.last()

                        // Measure the width of the marker column to hang the following lines under the text.
                        val listLayoutBuilder = AnnotatedString.Builder()
                        val headStyleIndex = listLayoutBuilder.pushStyle(style.style)
                        try {
                            listLayoutBuilder.append("   \t")
                        } finally {
                            listLayoutBuilder.pop(headStyleIndex)
                        }
                        // The measured width is in pixels; toSp converts it through density and
                        // .value takes the float so it can be combined with depthIndent's numbers.
                        val headPadding =
                            with(density) { textMeasurer.measure(listLayoutBuilder.toAnnotatedString()).size.width.toSp() }
                                .value

                        // restLine indents wrapped lines to the depth indent, and firstLine is
                        // pulled left by headPadding, giving a hanging indent where the marker
                        // takes the pulled-back space. Example: if depthIndent gives 24 and
                        // headPadding is 10, the first line starts at 14 sp and continuation lines
                        // at 24 sp.
                        rangeBuilder.openStyledRange(
                            paragraphStyle = ParagraphStyle(
                                lineHeight = style.lineHeight,
                                textIndent = TextIndent(
                                    firstLine = (-headPadding + ParagraphRangeBuilder.depthIndent(listStack.size)).sp,
                                    restLine = ParagraphRangeBuilder.depthIndent(listStack.size).sp
                                )
                            ),
                            offset = annotatedStringBuilder.length
                        )
                        textFound = false

                        // With no open list the item falls back to the first bullet. Ordered items
                        // print element.index + 1 padded to width 2: index 0 gives " 1." and index
                        // 11 gives "12.". Bullets use number() clamped to 0..3: 0 gives the plain
                        // bullet, 5 gives the triangular bullet, negative values give the plain
                        // bullet, and each bullet is followed by two spaces.
                        val listPointer =
                            when (val marker = listStack.lastOrNull() ?: UnorderedMarker(0)) {
                                is OrderedMarker -> "${"%2d".format(element.index + 1)}."
                                is UnorderedMarker -> "${
                                    bullets[min(
                                        max(
                                            marker.number(),
                                            0
                                        ), bullets.size - 1
                                    )]
                                }  "
                            }

                        val listStyleIndex = annotatedStringBuilder.pushStyle(style.style)
                        try {
                            // The marker and a tab go in after the styled range opens, so the
                            // marker belongs to the item's paragraph; textFound was reset above,
                            // so the item's first text is trimmed.
                            annotatedStringBuilder.append("$listPointer\t")
                        } finally {
                            annotatedStringBuilder.pop(listStyleIndex)
                        }
                    }
                    is ListItemEndTag -> {
                        // Closes the range opened by openStyledRange for this item.
                        rangeBuilder.closeRange(annotatedStringBuilder.length)

                        textFound = false
                    }
                    is LinkTag -> {
                        // Clicks go to NoOpLinkHandler, whose onClick is empty, so the link is
                        // drawn with textLinkStyles but does nothing when tapped; the index from
                        // pushLink is not kept.
                        annotatedStringBuilder.pushLink(
                            LinkAnnotation.Url(
                                url = element.url,
                                styles = styles.textLinkStyles,
                                linkInteractionListener = NoOpLinkHandler(0)
                            )
                        )
                    }
                    is LinkEndTag -> {
                        // pop() without an index closes the most recently pushed item; because
                        // text styles are pushed and popped within each element, that item is the
                        // link from the matching LinkTag.
                        annotatedStringBuilder.pop()
                    }
                    else -> throw HtmlConverterException("Found unsupported element $element even after validating before.", 0)
                }
            }
            // Ranges are applied only after the loop, when every end offset is known; each triple
            // is passed as the style, start and end that addStyle takes.
            for (range in rangeBuilder.ranges) {
                annotatedStringBuilder.addStyle(range.first, range.second, range.third)
            }
            text = annotatedStringBuilder.toAnnotatedString()
    }
   return text
}

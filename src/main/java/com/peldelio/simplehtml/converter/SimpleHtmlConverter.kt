package com.peldelio.simplehtml.converter

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

import com.peldelio.simplehtml.SupportedHtmlElement
import com.peldelio.simplehtml.SupportedHtmlElement.SupportedHtmlTag.*
import com.peldelio.simplehtml.parser.SimpleHtmlParser
import com.peldelio.simplehtml.utils.LinkClickedListener
import com.peldelio.simplehtml.utils.ParagraphManager

/**
 * Core converter of simple html elements to an AnnotatedString
 */
object SimpleHtmlConverter {

    /**
     * Generates an AnnotatedString of the provided String. If the String contains elements which are not supported
     * by this library, an AnnotatedString with informing about an error will be returned.
     *
     * @param html The Html String to be converted
     * @param textMeasurer The text measurer for the text
     * @param density The density
     * @param styles The styles to use
     * @param paragraphStyles The paragraph styles to use
     * @param linkClickedListener For handling link clicks
     *
     * @return The converted AnnotatedString or an AnnotatedString with an error message
     */
    fun convertHtmlToAnnotatedString(
        html: String,
        textMeasurer: TextMeasurer,
        density: Density,
        styles: SimpleHtmlConverterStyles = SimpleHtmlConverterDefaults.styles(),
        paragraphStyles: SimpleHtmlConverterParagraphStyles = SimpleHtmlConverterDefaults.paragraphStyles(),
        linkClickedListener: LinkClickedListener? = null
    ): AnnotatedString {
        // Parse the html String
        val parsedHtmlStatus = SimpleHtmlParser.parseSimpleHtml(html)
        // If the string is not renderable ...
        if (!parsedHtmlStatus.renderable) {
            // Build an AnnotatedString with an error message
            return AnnotatedString.Builder().apply {
                // Unrenderable input yields only this message and never partially rendered
                // content.
                append("Cannot render Html")
            }.toAnnotatedString()
        }

        // Initialize a place for storing the current styles
        val currentStyles = mutableListOf(CurrentStyleWrapper(styles.default, paragraphStyles.defaultLineHeight))
        // Initialize a place for storing the current paragraphs and line heights
        val paragraphBuilder = ParagraphManager()
        // List types need to be handled decently
        val openListTypes = mutableListOf<ListRenderStatus>()
        // Four symbols cover nesting levels 0 to 3, and deeper levels reuse the last one.
        val unorderedListSymbols = listOf('•', '◦', '∙', '‣')

        // Open a builder for the string
        val builder = AnnotatedString.Builder()
        // Is a previous character a text element?
        var previousWasText = false
        // Does the previous text ends with a space?
        var previousEndsWithSpace = false
        // Go through each supported html element in the order its found
        for (element in parsedHtmlStatus.elements) {
            when (element) {
                // Append a text directly, adjusted for the style
                is SupportedHtmlElement.Text -> if (element.content.isNotEmpty()) {
                    // Leading whitespace is trimmed unless this text directly continues earlier
                    // text that had no trailing space. Inline tags skip the reset below, so in "a
                    // <b>b</b>" the space survives, while text after a block tag or break starts
                    // without indentation.
                    var content =
                        if (previousWasText && !previousEndsWithSpace) element.content else element.content.trimStart()
                    // Append the text clearing the styling afterwards
                    builder.withStyle(currentStyles.last().style) {
                        builder.append(content)
                        // Only a literal ' ' counts as trailing whitespace. For "a " followed by "
                        // b", the second run becomes "b", so no double space appears.
                        previousEndsWithSpace = content.lastOrNull()?.let { it == ' ' } ?: false
                    }
                    previousWasText = true
                }
                else -> {
                    // Set the style according to the font weight, paragraph start etc.
                    when (element) {
                        // H1 sets H1 style
                        is H1Start -> {
                            // Heading styles replace the current style rather than merging with
                            // it, so outer bold or italic does not carry into the heading.
                            currentStyles.add(CurrentStyleWrapper(styles.h1, paragraphStyles.h1LineHeight))
                            // Padding is added before the heading paragraph opens, so the padding
                            // space lies outside the heading's range and the heading starts at the
                            // length after it.
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h1Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h1LineHeight
                            )
                        }
                        // H2 sets H2 style
                        is H2Start -> {
                            currentStyles.add(CurrentStyleWrapper(styles.h2, paragraphStyles.h2LineHeight))
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h2Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h2LineHeight
                            )
                        }
                        // H3 sets H3 style
                        is H3Start -> {
                            currentStyles.add(CurrentStyleWrapper(styles.h3, paragraphStyles.h3LineHeight))
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h3Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h3LineHeight
                            )
                        }
                        // H4 sets H4 style
                        is H4Start -> {
                            currentStyles.add(CurrentStyleWrapper(styles.h4, paragraphStyles.h4LineHeight))
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h4Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h4LineHeight
                            )
                        }
                        // H5 sets H5 style
                        is H5Start -> {
                            currentStyles.add(CurrentStyleWrapper(styles.h5, paragraphStyles.h5LineHeight))
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h5Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h5LineHeight
                            )
                        }
                        // H6 sets H6 style
                        is H6Start -> {
                            currentStyles.add(CurrentStyleWrapper(styles.h6, paragraphStyles.h6LineHeight))
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h6Top)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.h6LineHeight
                            )
                        }
                        // End a list element by ending the paragraph
                        is ListElementEnd -> {
                            // This closes the paragraph opened at the matching ListElementStart.
                            paragraphBuilder.endLatestParagraph(builder.length)
                        }
                        // Start a list element by adding indentation
                        is ListElementStart -> {
                            val currentStyle = currentStyles.last()
                            // Generate the indentation of tabs
                            val startingSpaces = AnnotatedString.Builder().apply {
                                withStyle(currentStyle.style) {
                                    append("   \t")
                                }
                            }.toAnnotatedString()
                            // The prefix is measured in pixels and converted to sp. Negated, it
                            // becomes the first-line indent, so the designator hangs left of the
                            // text and wrapped lines align with the item text.
                            val startingTabsWidth =
                                with(density) { textMeasurer.measure(startingSpaces).size.width.toSp() }.value
                            // Add a new paragraph with negative first indentation to keep list elements on one line
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                -startingTabsWidth,
                                builder.length,
                                currentStyle.lineHeight
                            )
                            // Get the designator of this list element
                            val designationCharacter =
                                openListTypes.lastOrNull() ?: ListRenderStatus.UNORDERED(0)
                            // Ordered items are padded to two digits, so index 0 gives " 1." and
                            // index 11 gives "12.". Unordered symbols follow the nesting level,
                            // clamped to the last symbol, so level 5 also gets '‣'. Outside any
                            // list the level defaults to UNORDERED(0), giving '•'.
                            val designation = when (designationCharacter) {
                                is ListRenderStatus.ORDERED -> "%2d".format(element.elementIndex + 1) + "."
                                is ListRenderStatus.UNORDERED -> unorderedListSymbols[
                                    designationCharacter.stackingLevel.coerceIn(
                                        0,
                                        unorderedListSymbols.lastIndex
                                    )
                                ] + "  "
                            }
                            // Insert the list designator
                            builder.withStyle(currentStyle.style) {
                                builder.append("$designation\t")
                            }
                        }
                        // End the ordered list by popping the current marker
                        is OrderedListEnd -> {
                            // removeLastOrNull tolerates an end tag with no open list instead of
                            // throwing.
                            openListTypes.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                        }
                        // Start an ordered list by pushing the current marker
                        is OrderedListStart -> {
                            // The level rises only when the enclosing list is also ordered. An
                            // ordered list inside an unordered one starts again at 0.
                            val stackingLevel = (openListTypes.lastOrNull() as? ListRenderStatus.ORDERED)
                                ?.let { it.stackingLevel + 1 } ?: 0
                            openListTypes.add(ListRenderStatus.ORDERED(stackingLevel))
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                currentStyles.last().lineHeight
                            )
                        }
                        // End the unordered list by popping the current marker
                        is UnorderedListEnd -> {
                            openListTypes.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                        }
                        // Start an unordered list by pushing the current marker
                        is UnorderedListStart -> {
                            // Levels rise only for consecutive unordered lists. ul > ul > ul gives
                            // levels 0, 1, 2 (•, ◦, ∙), but ul > ol > ul restarts at 0 (•).
                            val stackingLevel = (openListTypes.lastOrNull() as? ListRenderStatus.UNORDERED)
                                ?.let { it.stackingLevel + 1 } ?: 0
                            openListTypes.add(ListRenderStatus.UNORDERED(stackingLevel))
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                currentStyles.last().lineHeight
                            )
                        }
                        // Start an underlined section by adjusting the current style
                        is UnderlinedStart -> {
                            currentStyles.add(
                                currentStyles.last().run {
                                    // Each inline style copies the top wrapper, so nested styles
                                    // accumulate. Bold inside italic renders as both.
                                    copy(style = style.copy(textDecoration = TextDecoration.Underline))
                                }
                            )
                            // The continue skips the reset of previousWasText, so inline markup
                            // does not break the running text and its spacing stays as written.
                            continue
                        }
                        // Start a crossed out section by adjusting the current style
                        is CrossedOutStart -> {
                            currentStyles.add(
                                currentStyles.last().run {
                                    copy(style = style.copy(textDecoration = TextDecoration.LineThrough))
                                }
                            )
                            continue
                        }
                        // Start an italic section by adjusting the current style
                        is ItalicStart -> {
                            currentStyles.add(
                                currentStyles.last().run {
                                    copy(style = style.copy(fontStyle = FontStyle.Italic))
                                }
                            )
                            continue
                        }
                        // Start an bold section by adjusting the current style
                        is BoldStart -> {
                            currentStyles.add(
                                currentStyles.last().run {
                                    copy(style = style.copy(fontWeight = FontWeight.Bold))
                                }
                            )
                            continue
                        }
                        // Start a span by adjusting the current style
                        is SpanStart -> {
                            // The unchanged style is pushed so that the matching SpanEnd pop stays
                            // balanced.
                            currentStyles.add(currentStyles.last())
                            continue
                        }
                        // End a heading by removing its style and adding the bottom padding
                        is H1End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            // The heading paragraph is closed before the bottom padding is
                            // appended, so the padding space is not styled as part of the heading.
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h1Bottom)
                        }
                        is H2End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h2Bottom)
                        }
                        is H3End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h3Bottom)
                        }
                        is H4End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h4Bottom)
                        }
                        is H5End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h5Bottom)
                        }
                        is H6End -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.h6Bottom)
                        }
                        // Remove the current style
                        is UnderlinedEnd,
                        is CrossedOutEnd,
                        is ItalicEnd,
                        is BoldEnd,
                        is SpanEnd -> {
                            currentStyles.removeLastOrNull()
                            continue
                        }
                        // End a paragraph by removing its style and adding the bottom padding
                        is ParagraphEnd -> {
                            currentStyles.removeLastOrNull()
                            paragraphBuilder.endLatestParagraph(builder.length)
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.defaultBottom)
                        }
                        is ParagraphStart -> {
                            // A copy is pushed only to keep ParagraphEnd's removal balanced. The
                            // paragraph itself always uses the default line height.
                            currentStyles.add(currentStyles.last().copy())
                            builder.addLinePadding(paragraphBuilder, paragraphStyles.defaultTop)
                            paragraphBuilder.startNewParagraph(
                                openListTypes.size,
                                builder.length,
                                paragraphStyles.defaultLineHeight
                            )
                        }
                        // Open a clickable link passing its target to the listener
                        is LinkStart -> {
                            // The href doubles as the link tag, and the listener receives that
                            // tag. Without a listener, clicks do nothing.
                            builder.pushLink(
                                LinkAnnotation.Clickable(element.href, styles.textLinkStyles) { link ->
                                    if (linkClickedListener != null && link is LinkAnnotation.Clickable) {
                                        linkClickedListener.onClick(link.tag)
                                    }
                                }
                            )
                            continue
                        }
                        // Close the latest link
                        is LinkEnd -> {
                            // pop closes the most recently pushed item. Styles applied with
                            // withStyle are already popped, so this closes the open link.
                            builder.pop()
                            continue
                        }
                        is BreakStart -> continue
                        // Add a new line
                        is BreakEnd -> {
                            builder.withStyle(currentStyles.last().style) {
                                builder.append("\n")
                            }
                        }
                        else -> throw UnexpectedConverterEventException(
                            "Found unsupported element $element even after validating before."
                        )
                    }
                    // Only block-level elements and line breaks reach this point, so the next text
                    // run has its leading whitespace trimmed.
                    previousWasText = false
                }
            }
        }

        // Each paragraph must have a style applied
        paragraphBuilder.build().forEach {
            // Paragraph styles are applied only after all text is appended, since start and end
            // positions are known only at that point. Each triple is passed as style, start and
            // end.
            builder.addStyle(it.first, it.second, it.third)
        }

        // Finally, return the built String
        return builder.toAnnotatedString()
    }

    /**
     * Adds the given lineHeight to the [paragraphBuilder] and the builder
     */
    private fun AnnotatedString.Builder.addLinePadding(
        paragraphBuilder: ParagraphManager,
        height: TextUnit,
    ) {
        // A single space sized to the given height forms its own paragraph at nesting 0, producing
        // a vertical gap roughly as tall as that font size.
        paragraphBuilder.startNewParagraph(0, length)
        withStyle(SpanStyle(fontSize = height)) {
            append(" ")
        }
        paragraphBuilder.endLatestParagraph(length)
    }

    /**
     * The type and nesting level of an open list
     */
    private sealed class ListRenderStatus {
        /**
         * stackingLevel counts how many lists of the same type are directly nested.
         */
        data class ORDERED(override val stackingLevel: Int) : ListRenderStatus()
        data class UNORDERED(override val stackingLevel: Int) : ListRenderStatus()
        abstract val stackingLevel: Int
    }

    /**
     * The wrapper for the current style, combining it along with the current linespacing
     */
    private data class CurrentStyleWrapper(val style: SpanStyle, val lineHeight: TextUnit)
}

/*
 * Turns an HTML string into a flat list of SupportedHtmlElement values and reports whether that
 * list can be rendered. parseSimpleHtml runs the string through a Ksoup handler whose callbacks
 * map each open tag, close tag and text run to an element. While doing so it numbers list items
 * per list, using a stack of saved counters. The list is then checked by SimpleHtmlValidator, and
 * only when that check passes does postProcessElements clean it in place: it drops empty texts,
 * collapses whitespace, removes blank texts after block tags and deletes start/end pairs with
 * nothing between them.
 */
package com.peldelio.simplehtml.parser

import com.peldelio.simplehtml.SupportedHtmlElement
import com.peldelio.simplehtml.SupportedHtmlElement.SupportedHtmlTag
import com.peldelio.simplehtml.SupportedHtmlElement.SupportedHtmlTag.*
import com.peldelio.simplehtml.SupportedHtmlElement.Text
import com.peldelio.simplehtml.validator.SimpleHtmlValidator
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import java.util.regex.Pattern

object SimpleHtmlParser {

    fun parseSimpleHtml(html: String): ParsingResult {
        val elements = mutableListOf<SupportedHtmlElement>()
        // Saves the next item index of each enclosing list while a nested list is open;
        // currentListIndex holds the next index of the innermost open list, or null outside any
        // list.
        val listStack = mutableListOf<Int>()
        var currentListIndex: Int? = null

        val htmlParserHandler: KsoupHtmlHandler =
            KsoupHtmlHandler
            .Builder()
            .onOpenTag { name, attributes, isImplied ->
                val convertedElement = convertOpenTagStringToElement(name, attributes)
                when (convertedElement) {
                    is SupportedHtmlElement.SupportedHtmlTag.OrderedListStart,
                    is SupportedHtmlElement.SupportedHtmlTag.UnorderedListStart -> {
                        // Opening a list pushes the outer list's counter, if there is one, and
                        // starts a fresh count at 0.
                        currentListIndex?.let(listStack::add)
                        currentListIndex = 0
                        elements.add(convertedElement)
                    }

                    is SupportedHtmlElement.SupportedHtmlTag.ListElementStart -> {
                        // Each li takes the current counter and then advances it, so
                        // <ul><li>a</li><li>b</li></ul> yields indices 0 then 1. An li outside any
                        // list gets 0 and leaves the counter null.
                        currentListIndex?.let { index ->
                            currentListIndex = index + 1
                            elements.add(convertedElement.copy(elementIndex = index))
                        } ?: elements.add(convertedElement.copy(elementIndex = 0))
                    }

                    else -> {
                        elements.add(convertedElement)
                    }
                }

            }.onText { text ->
                elements.add(SupportedHtmlElement.Text(removeLineBreaks(text)))
            }.onCloseTag { name, isImplied ->
                val convertedElement = convertCloseTagStringToElement(name)

                if (convertedElement is SupportedHtmlElement.SupportedHtmlTag.UnorderedListEnd
                    || convertedElement is SupportedHtmlElement.SupportedHtmlTag.OrderedListEnd
                ) {
                    // Closing a list restores the enclosing list's counter, or null at top level.
                    // For an ol whose first item holds a ul, the ol's counter 1 is pushed at <ul>
                    // and popped back here, so the ol's next item gets index 1.
                    currentListIndex = listStack.removeLastOrNull()
                }

                elements.add(convertedElement)
            }.build()
        val parser = KsoupHtmlParser(
            handler = htmlParserHandler
        )

        parser.write(html)
        // end() completes parsing, so every callback has added its element before the list is
        // validated.
        parser.end()

        // Validation runs on the raw elements; on failure they are returned unprocessed, with
        // renderable set to false.
        if (!SimpleHtmlValidator.canRenderSimpleHtml(elements)) {
            return ParsingResult(
                elements,
                false
            )
        }
        postProcessElements(elements)
        val canRender = SimpleHtmlValidator.canRenderSimpleHtml(elements)
        // This is reached only after the first check passed, so the result is marked renderable.
        return ParsingResult(
            elements,
            true
        )
    }

    /**
     * Maps an opening tag name to its element by comparing it with each tag's tagString. An li
     * gets index 0 here and is renumbered by the handler; an a keeps its href attribute, or an
     * empty string when that attribute is absent; any other name becomes Unknown carrying the
     * name.
     */
    private fun convertOpenTagStringToElement(tag: String, attributes: Map<String, String>): SupportedHtmlElement.SupportedHtmlTag {
        return when(tag) {
            H1Start.tagString -> H1Start
            H2Start.tagString -> H2Start
            H3Start.tagString -> H3Start
            H4Start.tagString -> H4Start
            H5Start.tagString -> H5Start
            H6Start.tagString -> H6Start
            ParagraphStart.tagString -> ParagraphStart
            SpanStart.tagString -> SpanStart
            BoldStart.tagString -> BoldStart
            UnderlinedStart.tagString -> UnderlinedStart
            ItalicStart.tagString -> ItalicStart
            CrossedOutStart.tagString -> CrossedOutStart
            UnorderedListStart.tagString -> UnorderedListStart
            OrderedListStart.tagString -> OrderedListStart
            "li" -> ListElementStart(elementIndex = 0)
            "a" -> LinkStart(href = attributes["href"].orEmpty())
            BreakStart.tagString -> BreakStart
            else -> Unknown(tag)
        }
    }

    /**
     * Applies the same mapping to closing tags, without attributes; unmatched names also become
     * Unknown.
     */
    private fun convertCloseTagStringToElement(tag: String): SupportedHtmlTag {
        return when(tag) {
            H1End.tagString -> H1End
            H2End.tagString -> H2End
            H3End.tagString -> H3End
            H4End.tagString -> H4End
            H5End.tagString -> H5End
            H6End.tagString -> H6End
            ParagraphEnd.tagString -> ParagraphEnd
            SpanEnd.tagString -> SpanEnd
            BoldEnd.tagString -> BoldEnd
            UnderlinedEnd.tagString -> UnderlinedEnd
            ItalicEnd.tagString -> ItalicEnd
            CrossedOutEnd.tagString -> CrossedOutEnd
            UnorderedListEnd.tagString -> UnorderedListEnd
            OrderedListEnd.tagString -> OrderedListEnd
            ListElementEnd.tagString -> ListElementEnd
            LinkEnd.tagString -> LinkEnd
            BreakEnd.tagString -> BreakEnd
            else -> Unknown(tag)
        }
    }

    private fun removeLineBreaks(text: String): String {
        // Splits on CRLF, LF or CR, keeps only non-empty pieces and joins them with one space, so
        // "a\r\n\nb" becomes "a b"; pieces made only of spaces are kept.
        val regexPattern = Pattern.compile("\\r?\\n|\\r")
        return text
            .split(regexPattern)
            .filter {
                it.isNotEmpty() || it.isNotBlank()
            }.joinToString(" ")
    }

    /**
     * Holds the elements as parsed, plus whether the first validation passed.
     */
    data class ParsingResult(
        val elements: List<SupportedHtmlElement>,
        val renderable: Boolean
    )

    private fun postProcessElements(elements: MutableList<SupportedHtmlElement>) {
        /**
         * Empty texts are removed first; then every run of whitespace shrinks to one space, so a
         * text of spaces and tabs becomes " ", which removeSkippedBlankTexts then treats as blank.
         */
        elements.removeAll { (it as? Text)?.content?.isEmpty() == true }
        elements.replaceAll { element ->
            if (element is Text) {
                Text(element.content.replace(Regex("[\\s\\t]+"), " "))
            } else {
                element
            }
        }
        /**
         * Blank texts must go before removeEmptyTags runs, because a " " between <b> and </b>
         * would otherwise keep that pair.
         */
        removeSkippedBlankTexts(elements)
        removeEmptyTags(elements)
    }

    /**
     * Drops blank texts that come after a block-level tag and before any non-blank text; inline
     * tags such as span, b or a leave the flag unchanged. For [ParagraphStart, " ", Text("hi"),
     * BoldStart, " "], the first " " is removed and the second stays.
     */
    private fun removeSkippedBlankTexts(elements: MutableList<SupportedHtmlElement>) {
        var skipBlankTextElements = true
        // filter visits elements in list order, so the flag reflects everything before each
        // element. The chosen indices are removed from highest to lowest, so earlier removals
        // don't shift the later ones.
        elements.withIndex()
            .filter { (index, element) ->
                when (element) {
                    is Text -> {
                        if (element.content.isBlank() && skipBlankTextElements) {
                            true
                        } else {
                            if (element.content.isNotEmpty() && !element.content.isBlank()) {
                                skipBlankTextElements = false
                            }
                            false
                        }
                    }
                    // blank texts following these block-level tags are dropped until real text appears
                    is H1Start,
                    is H1End,
                    is H2Start,
                    is H2End,
                    is H3Start,
                    is H3End,
                    is H4Start,
                    is H4End,
                    is H5Start,
                    is H5End,
                    is H6Start,
                    is H6End,
                    is ParagraphStart,
                    is ParagraphEnd,
                    is UnorderedListStart,
                    is UnorderedListEnd,
                    is OrderedListStart,
                    is OrderedListEnd,
                    is ListElementStart,
                    is ListElementEnd,
                    is BreakStart,
                    is BreakEnd -> {
                        skipBlankTextElements = true
                        false
                    }

                    else -> {
                        false
                    }
                }

            }
            .map { it.index }
            .sortedDescending()
            .forEach { index ->
                elements.removeAt(index)
            }
    }

    /**
     * Removes each start tag that is immediately followed by its matching end tag, repeating
     * outward, so [BoldStart, ItalicStart, ItalicEnd, BoldEnd] empties completely. The stack
     * always holds exactly elements[0 until i], so its top is the element just before i. Texts,
     * list items, breaks and Unknown are pushed like any other element, so they keep the pair
     * around them; list item and break pairs themselves are never removed.
     */
    private fun removeEmptyTags(elements: MutableList<SupportedHtmlElement>) {
        val openTagStack = mutableListOf<SupportedHtmlElement>()

        var i = 0

        while (i <= elements.lastIndex) {
            val stackTop = openTagStack.lastOrNull()
            val element = elements[i]

            val shouldRemoveEmptyTags =
                element is H1End && stackTop is H1Start
                        || element is H2End && stackTop is H2Start
                        || element is H3End && stackTop is H3Start
                        || element is H4End && stackTop is H4Start
                        || element is H5End && stackTop is H5Start
                        || element is H6End && stackTop is H6Start
                        || element is ParagraphEnd && stackTop is ParagraphStart
                        || element is UnorderedListEnd && stackTop is UnorderedListStart
                        || element is OrderedListEnd && stackTop is OrderedListStart
                        || element is SpanEnd && stackTop is SpanStart
                        || element is BoldEnd && stackTop is BoldStart
                        || element is UnderlinedEnd && stackTop is UnderlinedStart
                        || element is ItalicEnd && stackTop is ItalicStart
                        || element is CrossedOutEnd && stackTop is CrossedOutStart
                        || element is LinkEnd && stackTop is LinkStart

            // Removing the end tag, then the start tag, and stepping i back by one keeps the stack
            // in step with the list, so the outer pair that is now adjacent is checked next.
            if (shouldRemoveEmptyTags) {
                openTagStack.removeLastOrNull()
                elements.removeAt(i) // remove this end tag
                if (i > 0) {
                    elements.removeAt(i - 1) // remove the stack top start tag
                    i--
                }
            } else {
                openTagStack.add(element)
                i++
            }
        }
    }
}

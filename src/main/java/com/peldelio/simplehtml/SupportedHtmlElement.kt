/*
 * Models a parsed HTML fragment as a closed set of elements: a text run or a tag, where each
 * supported tag has separate start and end variants. A start variant and its end variant carry the
 * same tag name, so only the type tells whether a tag opens or closes. Because the hierarchy is
 * sealed, a `when` over it can be exhaustive.
 */
package com.peldelio.simplehtml

sealed interface SupportedHtmlElement {

    sealed class SupportedHtmlTag(val tagString: String) : SupportedHtmlElement {

        /**
         * Tags without attributes are singleton data objects, so each one is a single shared
         * instance whose toString is its own name.
         */
        data object ParagraphStart : SupportedHtmlTag("p")
        data object ParagraphEnd : SupportedHtmlTag("p")

        data object H1Start : SupportedHtmlTag("h1")
        data object H1End : SupportedHtmlTag("h1")

        data object H2Start : SupportedHtmlTag("h2")
        data object H2End : SupportedHtmlTag("h2")

        data object H3Start : SupportedHtmlTag("h3")
        data object H3End : SupportedHtmlTag("h3")

        data object H4Start : SupportedHtmlTag("h4")
        data object H4End : SupportedHtmlTag("h4")

        data object H5Start : SupportedHtmlTag("h5")
        data object H5End : SupportedHtmlTag("h5")

        data object H6Start : SupportedHtmlTag("h6")
        data object H6End : SupportedHtmlTag("h6")

        data object BoldStart : SupportedHtmlTag("strong")

        data object BoldEnd : SupportedHtmlTag("strong")

        data object ItalicStart : SupportedHtmlTag("i")
        data object ItalicEnd : SupportedHtmlTag("i")

        data object UnderlinedStart : SupportedHtmlTag("u")
        data object UnderlinedEnd : SupportedHtmlTag("u")

        data object CrossedOutStart : SupportedHtmlTag("s")
        data object CrossedOutEnd : SupportedHtmlTag("s")

        data object LinkEnd : SupportedHtmlTag("a")
        /**
         * Carries the link target; the companion constant gives the tag name without needing an
         * instance.
         */
        data class LinkStart(val href: String) : SupportedHtmlTag("a") {
            companion object {
                const val tagString = "a"
            }
        }

        data object BreakStart : SupportedHtmlTag("br")
        data object BreakEnd : SupportedHtmlTag("br")

        data object OrderedListStart : SupportedHtmlTag("ol")
        data object OrderedListEnd : SupportedHtmlTag("ol")

        data object UnorderedListStart : SupportedHtmlTag("ul")
        data object UnorderedListEnd : SupportedHtmlTag("ul")

        /**
         * Carries the list item's index; like LinkStart, its companion constant supplies the name
         * without an instance.
         */
        data class ListElementStart(val elementIndex: Int) : SupportedHtmlTag("li") {
            companion object {
                const val tagString = "li"
            }
        }

        data object ListElementEnd : SupportedHtmlTag("li")

        data object SpanStart : SupportedHtmlTag("span")
        data object SpanEnd : SupportedHtmlTag("span")

        /**
         * Keeps the name of any tag outside the supported set; as a plain class it compares by
         * reference, so two Unknown("div") values are not equal.
         */
        class Unknown(tagString: String) : SupportedHtmlTag(tagString)
    }

    /**
     * A run of text between tags.
     */
    data class Text(val content: String) : SupportedHtmlElement
}

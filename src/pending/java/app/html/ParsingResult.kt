/*
 * Pairs the parsed tags and content with a renderable flag.
 */
package app.html

import java.util.ArrayList

data class ParsingResult(
    val elements: ArrayList<TagOrContent>,
    val renderable: Boolean
)

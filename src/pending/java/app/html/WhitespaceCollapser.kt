/*
 * Collapses each run of whitespace in plain-text nodes to a single space, so "a \n\t b" becomes "a
 * b"; edges are not trimmed, and other node types pass through unchanged.
 */
package app.html

import app.html.model.PlainText
import app.html.model.TextNode
import java.util.function.UnaryOperator

class WhitespaceCollapser : UnaryOperator<TextNode> {
    override fun apply(invokeReceiver: TextNode): TextNode {
        val result = when (invokeReceiver) {
            is PlainText -> {
                val text: String = invokeReceiver.text
                val matches = Regex("[\\s\\t]+")
                val replacement: String = " "
                val replaced = matches.replace(text, replacement)
                PlainText(replaced)
            }
            else -> invokeReceiver
        }
        return result
    }
}

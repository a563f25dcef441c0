/*
 * Checks the list in one pass with a stack of open tag names; elements that are not tags are
 * skipped, and the list passes only if the stack ends empty.
 */
package com.peldelio.simplehtml.validator

import com.peldelio.simplehtml.SupportedHtmlElement
import com.peldelio.simplehtml.SupportedHtmlElement.SupportedHtmlTag

/**
 * Tells whether SimpleHtmlConverter can render the parsed elements: no unknown tag, and every end
 * tag closes the last open start tag of its name.
 */
object SimpleHtmlValidator {
    fun canRenderSimpleHtml(elements: List<SupportedHtmlElement>): Boolean {
        val openTags = ArrayDeque<String>()
        for (element in elements) {
            if (element !is SupportedHtmlTag) continue
            if (element is SupportedHtmlTag.Unknown) return false
            // A start tag is recognised by its class name ending in Start. For example, b start, i
            // start, b end fails because i is on top of the stack.
            if (element.javaClass.simpleName.endsWith("Start")) openTags.addLast(element.tagString)
            else if (openTags.removeLastOrNull() != element.tagString) return false
        }
        return openTags.isEmpty()
    }
}

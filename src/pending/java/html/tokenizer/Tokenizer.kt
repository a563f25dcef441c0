/*
 * Tokenizes HTML or XML markup as a state machine. Each character code goes to the handler for the
 * current State, which moves index and sectionStart, changes state, and reports text, attributes,
 * tags and processing instructions through Callbacks. Offsets are absolute: buffer holds only the
 * chunk that starts at baseIndex. Handlers that end a section often switch state and then pass the
 * same character to the next handler so it is processed again. When entities are not decoded,
 * text, attribute values and skipped regions are scanned in bulk with fastForwardTo.
 */
package html.tokenizer

import java.util.Locale
import markup.Callbacks
import markup.Options
import markup.QuoteType

class Tokenizer(options: Options, val cbs: Callbacks) {
    // State
    var state = State.Text
    var buffer = ""
    /**
     * This is the start of the section being collected; -1 means no section is open.
     */
    var sectionStart = 0
    var index = 0

    // Offset of the current buffer within the whole input.
    var baseIndex = 0
    val running: Boolean = true

    // Set when the next open tag must continue in the InSpecialTag state.
    var inSpecialTag: Boolean = false

    var sequence: ByteArray? = null
    var sequenceIndex = 0

    // Entities
    var entityStart = 0
    val xmlMode: Boolean = options.xmlMode
    val decodeEntities: Boolean = options.decodeEntities
    /**
     * This is the state to resume after an entity, set by startEntity.
     */
    var returnState: State = State.Text

    /**
     * Moves index to the next occurrence of [c] in the buffer. If there is none,
     * index is left on the last character of the buffer and false is returned.
     */
    fun fastForwardTo(c: Int): Boolean {
        // index is absolute, so each read from buffer subtracts baseIndex.
        while (index < buffer.length + baseIndex) {
            if (buffer[index - baseIndex].code == c) {
                return true
            }
            index++
        }
        // Example: with baseIndex 100 and a buffer length of 10, index is left at 109, the last
        // character of this chunk.
        index = buffer.length + baseIndex - 1
        return false
    }

    fun handleInAttributeValue(c: Int, quote: Int) {
        // Without entity decoding, the scan jumps straight to the closing quote. The value data
        // runs from sectionStart up to the quote, not including it.
        if (c == quote || (!decodeEntities && fastForwardTo(quote))) {
            cbs.onAttribData(sectionStart, index)
            sectionStart = -1
            // Any quote code other than a double quote is reported as single.
            cbs.onAttribEnd(if (quote == CharCodes.DoubleQuote.code) QuoteType.Double else QuoteType.Single)
            state = State.BeforeAttributeName
        } else if (decodeEntities && c == CharCodes.Amp.code) {
            startEntity()
        }
    }

    fun startEntity() {
        // The current state is saved so that entity handling can return to text or to the
        // attribute value.
        returnState = state
        state = State.InEntity
        entityStart = index
    }

    fun stateAfterAttributeName(c: Int) {
        if (c == CharCodes.Eq.code) {
            state = State.BeforeAttributeValue
        } else if (c == CharCodes.Slash.code || c == CharCodes.Gt.code) {
            cbs.onAttribEnd(QuoteType.NoValue)
            sectionStart = -1
            state = State.BeforeAttributeName
            stateBeforeAttributeName(c)
        } else if (!isWhitespace(c)) {
            // Another name starts here: the previous attribute ends with no value, and the new
            // name begins at this character.
            cbs.onAttribEnd(QuoteType.NoValue)
            state = State.InAttributeName
            sectionStart = index
        }
    }

    fun stateAfterClosingTagName(c: Int) {
        // Skip everything until ">"
        if (c == CharCodes.Gt.code || fastForwardTo(CharCodes.Gt.code)) {
            state = State.Text
            sectionStart = index + 1
        }
    }

    fun stateBeforeAttributeName(c: Int) {
        if (c == CharCodes.Gt.code) {
            val endIndex = index
            cbs.endOpenTag(false)
            cbs.startIndex = endIndex + 1
            // When inSpecialTag is set, the content is handed to InSpecialTag, and sequenceIndex
            // restarts from 0.
            if (inSpecialTag) {
                state = State.InSpecialTag
                sequenceIndex = 0
            } else {
                state = State.Text
            }
            sectionStart = index + 1
        } else if (c == CharCodes.Slash.code) {
            state = State.InSelfClosingTag
        } else if (!isWhitespace(c)) {
            state = State.InAttributeName
            sectionStart = index
        }
    }

    fun stateInAttributeValueNoQuotes(c: Int) {
        // Whitespace or > ends an unquoted value. The character is then reprocessed, so > also
        // closes the tag.
        if (isWhitespace(c) || c == CharCodes.Gt.code) {
            cbs.onAttribData(sectionStart, index)
            sectionStart = -1
            cbs.onAttribEnd(QuoteType.Unquoted)
            state = State.BeforeAttributeName
            stateBeforeAttributeName(c)
        } else if (decodeEntities && c == CharCodes.Amp.code) {
            startEntity()
        }
    }

    fun stateInClosingTagName(c: Int) {
        if (c == CharCodes.Gt.code || isWhitespace(c)) {
            val endIndex = index
            var name = cbs.getSlice(sectionStart, endIndex)
            val options = cbs.options
            if (options.lowerCaseTags) {
                name = name.lowercase(Locale.ROOT)
            }
            // The name must appear in either set before a foreign context is popped.
            if (name in Callbacks.foreignContextElements || name in Callbacks.htmlIntegrationElements) {
                cbs.foreignContext.removeLastOrNull()
            }
            val isVoid = cbs.isVoidElement(name)
            val handler = cbs.handler
            if (!isVoid) {
                val stack = cbs.stack
                // lastIndexOf finds the innermost open element with this name.
                val pos = stack.lastIndexOf(name)
                if (pos != -1) {
                    // Close every element opened after the matching one, then the element itself.
                    var count = stack.size - pos
                    while (count-- > 0) {
                        handler.onCloseTag(stack.removeLast(), count != 0)
                    }
                } else if (!options.xmlMode && name == "p") {
                    // A stray </p> produces an empty paragraph.
                    cbs.emitOpenTag("p")
                    cbs.closeCurrentTag(true)
                }
            } else if (!options.xmlMode && name == "br") {
                // A stray </br> is handled as <br>.
                handler.onOpenTagName("br")
                handler.onOpenTag("br", emptyMap(), true)
                handler.onCloseTag("br", false)
            }
            cbs.startIndex = endIndex + 1
            sectionStart = -1
            state = State.AfterClosingTagName
            // The same character is reprocessed: > finishes the tag at once, while whitespace
            // skips ahead to the next >.
            stateAfterClosingTagName(c)
        }
    }

    fun stateInProcessingInstruction(c: Int) {
        // If this buffer has no >, nothing is emitted and the state is kept.
        if (c == CharCodes.Gt.code || fastForwardTo(CharCodes.Gt.code)) {
            val endIndex = index
            val value = cbs.getSlice(sectionStart, endIndex)
            val name = cbs.getInstructionName(value)
            cbs.handler.onProcessingInstruction(name, value)
            cbs.startIndex = endIndex + 1
            state = State.Text
            sectionStart = index + 1
        }
    }

    fun stateInTagName(c: Int) {
        if (isEndOfTagSection(c)) {
            // The name spans from sectionStart up to the character that ends it, not including
            // that character.
            var name = cbs.getSlice(sectionStart, index)
            if (cbs.options.lowerCaseTags) {
                name = name.lowercase(Locale.ROOT)
            }
            cbs.emitOpenTag(name)
            sectionStart = -1
            state = State.BeforeAttributeName
            // The ending character is reprocessed, so > closes the open tag and / begins
            // self-closing.
            stateBeforeAttributeName(c)
        }
    }

    fun stateText(c: Int) {
        if (c == CharCodes.Lt.code || (!decodeEntities && fastForwardTo(CharCodes.Lt.code))) {
            // Empty text between two tags is not reported.
            if (index > sectionStart) {
                cbs.onText(sectionStart, index)
            }
            state = State.BeforeTagName
            sectionStart = index
        } else if (decodeEntities && c == CharCodes.Amp.code) {
            startEntity()
        }
    }
}

/*
 * Decodes a numeric character reference starting at `index`, such as "&#65;" or "&#x41;". It
 * appends the decoded character or characters and returns how many input chars were consumed, or 0
 * if no entity starts there. Options decide what happens when the semicolon is missing.
 * `SemiColonRequired` (the default) returns 0, `ErrorIfNoSemiColon` throws, and with neither the
 * entity is accepted. Malformed or unparsable digits return 0, leaving the builder untouched.
 */
package html.entity

import text.escape.CharSequenceTranslator

class NumericEntityUnescaper(
    vararg options: Option
) : CharSequenceTranslator() {
    /**
     * An empty vararg falls back to `SemiColonRequired`, and duplicate options collapse in the
     * set.
     */
    private val options: Set<Option> = if (options.isEmpty()) defaultOptions else setOf(*options)
    override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        var i = index
        val seqEnd = input.length
        // Uses -2 to ensure there is something after the &#
        if (input[i] == '&' && i < seqEnd - 2 && input[i + 1] == '#') {
            var start: Int = i + 2
            var isHex = false
            // This read is in range because the guard above ensured `i + 2 < seqEnd`.
            val firstChar: Char = input[start]
            if (firstChar == 'x' || firstChar == 'X') {
                start++
                isHex = true

                // Check there's more than just an x after the &#
                if (start == seqEnd) {
                    return 0
                }
            }
            // The scan accepts hex letters even in decimal mode. For example, "&#12ab;" collects
            // "12ab", whose base-10 parse fails, so 0 is returned.
            var end: Int = start
            // Note that this supports character codes without a ; on the end
            while (end < seqEnd
                && (input[end] >= '0' && input[end] <= '9' || input[end] >= 'a' && input[end] <= 'f' || input[end] >= 'A' && input[end] <= 'F')
            ) {
                end++
            }
            val semiNext = if (end != seqEnd && input.get(end) == ';') {
                true
            } else {
                false
            }
            if (!semiNext) {
                // `SemiColonRequired` is checked first, so when both options are given a missing
                // semicolon returns 0 instead of throwing.
                if (options.contains(Option.SemiColonRequired)) {
                    return 0
                } else if (options.contains(Option.ErrorIfNoSemiColon)) {
                    throw IllegalArgumentException("Semi-colon required at end of numeric entity")
                }
            }
            // An empty digit run such as "&#;", or a number too large for `Int`, makes `toInt`
            // throw `NumberFormatException`, and the method returns 0.
            var entityValue = 0
            try {
                if (isHex) {
                    entityValue = input.subSequence(start, end).toString()
                        .toInt(16)
                } else {
                    entityValue = input.subSequence(start, end).toString()
                        .toInt(10)
                }
            } catch (nfe: NumberFormatException) {
                return 0
            }
            // Values above 0xFFFF become a surrogate pair, so 0x1F600 appends two chars.
            // `Character.toChars` throws `IllegalArgumentException` beyond 0x10FFFF.
            if (entityValue > 0xFFFF) {
                val chrs = Character.toChars(entityValue)

                for (chr in chrs) {
                    stringBuilder.append(chr)
                }

            } else if (Char.MIN_VALUE.code <= entityValue && entityValue <= Char.MAX_VALUE.code) {
                stringBuilder.append(entityValue.toChar())
            } else {
                throw IllegalArgumentException("Invalid Char code: $entityValue")
            }
            // Example: "&#x41;" gives 2 + 2 + 1 + 1 = 6 chars consumed and appends 'A'.
            return 2 + end - start + (if (isHex) 1 else 0) + (if (semiNext) 1 else 0)
        }
        // Input that does not start with "&#" followed by at least one more char consumes nothing.
        return 0
    }

    companion object {
        private val defaultOptions: Set<Option> = setOf(Option.SemiColonRequired)
    }
}

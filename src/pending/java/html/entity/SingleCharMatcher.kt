package html.entity

import text.escape.CharSequenceTranslator

/**
 * A base class for translator implementation which matches one char sequence.
 */
abstract class SingleCharMatcher : CharSequenceTranslator() {
    final override fun translate(index: Int, input: String, stringBuilder: StringBuilder): Int {
        // Passes one UTF-16 unit, so each half of a surrogate pair is matched separately; returns
        // 1 when consumed, 0 otherwise.
        return if (matchChar(input[index].code, stringBuilder)) 1 else 0;
    }

    abstract fun matchChar(codePoint: Int, stringBuilder: StringBuilder): Boolean
}

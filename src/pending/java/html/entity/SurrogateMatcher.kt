package html.entity

/**
 * Matches surrogate chars and writes nothing for them, so they are dropped.
 */
class SurrogateMatcher : SingleCharMatcher() {
    override fun matchChar(codePoint: Int, stringBuilder: StringBuilder): Boolean {
        // Covers high and low halves, 0xD800 through 0xDFFF; writing nothing drops them.
        return (codePoint >= Char.MIN_HIGH_SURROGATE.code && codePoint <= Char.MAX_LOW_SURROGATE.code)
    }
}

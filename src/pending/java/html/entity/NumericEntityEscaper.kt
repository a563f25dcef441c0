package html.entity

import text.escape.CharSequenceTranslator

/**
 * Escapes chars within the given range as decimal numeric entities.
 */
class NumericEntityEscaper
/**
 * Create new [NumericEntityEscaper] for the given range.
 *
 * @param range chars in the given range will be escaped
 */(
    private val range: IntRange
) : SingleCharMatcher() {
    // Receives one UTF-16 unit, so a code point above 0xFFFF is tested as two separate surrogate
    // halves.
    override fun matchChar(codePoint: Int, stringBuilder: StringBuilder): Boolean {
        if (!range.contains(codePoint)) {
            return false;
        }
        // encode as numeric entity
        stringBuilder.append("&#")
        // Decimal form, for example 169 becomes "&#169;".
        stringBuilder.append(codePoint.toString(10))
        stringBuilder.append(';');

        return true;
    }
}

/*
 * Holds a shared escaping translator, built once when the companion is first initialized, by
 * chaining lookup tables and other translators through CompositeTranslator.
 */
package text.escape

import theme.AppTheme
import html.entity.NumericEntityUnescaper
import html.entity.SurrogateMatcher

abstract class Escapers {
    companion object {
        @JvmField
        val ESCAPER: CompositeTranslator
        init {
            // Only ESCAPER is kept; the other translators are built and discarded.
            CompositeTranslator(
                LookupTranslator(EscapeTables.javaCtrl),
                LookupTranslator(listOf(
                    "\u0000" to "",
                    "\u000b" to "&#11;",
                    "\u000c" to "&#12;",
                    "\ufffe" to "",
                    "\uffff" to "",
                )),
                AppTheme.unescapedRange(1, 8),
                AppTheme.unescapedRange(14, 31),
                AppTheme.unescapedRange(127, 132),
                AppTheme.unescapedRange(134, 159),
                SurrogateMatcher()
            )
            CompositeTranslator(
                LookupTranslator(EscapeTables.basicEscape)
            )
            CompositeTranslator(
                LookupTranslator(EscapeTables.javaEscape),
                AppTheme.unescapedRange(1, 8),
                AppTheme.unescapedRange(14, 31),
                AppTheme.unescapedRange(127, 132),
                AppTheme.unescapedRange(134, 159)
            )
            CompositeTranslator(
                LookupTranslator(EscapeTables.extendedEscape),
                NumericEntityUnescaper()
            )
            // Order sets precedence: at each index the full escape table is tried first, and the
            // numeric entity unescaper only sees positions where that lookup consumed nothing.
            ESCAPER = CompositeTranslator(
                LookupTranslator(EscapeTables.fullEscape),
                NumericEntityUnescaper()
            )
            CompositeTranslator(
                LookupTranslator(EscapeTables.basicUnescape),
                NumericEntityUnescaper()
            )
        }
    }
}

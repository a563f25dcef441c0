/*
 * Converts positions between the whole text and one paragraph using the paragraph's start offset.
 */
package app.text.styles

import app.wallet.WalletComposeKt

data class ParagraphInfo(
    val paragraph: Paragraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
)
{
    /**
     * Clamps first, so with start 10 and end 20, 25 gives 10 and 5 gives 0.
     */
    fun toLocalIndex(value: Int): Int{
       return value.coerceIn(this@ParagraphInfo.startIndex, this@ParagraphInfo.endIndex) - this@ParagraphInfo.startIndex
    }

    fun toTextRange(
        range: Long,
        native: Boolean
    ): Long {
        if (native && RegisterScreenKt.isEqual(range, RegisterScreenKt.zeroRange)) {
            return RegisterScreenKt.zeroRange
        }
        // Start comes from the high 32 bits, end from the low 32; both shift by startIndex.
        val start = (range shr 32).toInt() + this@ParagraphInfo.startIndex
        val end = (range and 0xFFFFFFFFL).toInt() + this@ParagraphInfo.startIndex
        return WalletComposeKt.packRange(start, end)
    }

}

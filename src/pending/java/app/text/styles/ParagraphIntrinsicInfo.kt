/*
 * Pairs paragraph intrinsics with the start and end index of its text.
 */
package app.text.styles

import layout.ParagraphIntrinsics

data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)

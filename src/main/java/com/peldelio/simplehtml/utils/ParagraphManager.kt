/*
 * Collects paragraph styles with their text ranges while text is appended, so that nested
 * paragraphs never overlap. Starting a paragraph closes the open range at the given position and
 * stacks the open style. Ending a paragraph closes its range and resumes the stacked style from
 * that position. build returns only the ranges closed so far, so a paragraph still open is left
 * out.
 */
package com.peldelio.simplehtml.utils

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal class ParagraphManager {

    /**
     * Holds the open paragraph as its style, start position and end position, or null when no
     * paragraph is open.
     */
    private var currentParagraphBuilder: Triple<ParagraphStyle, Int, Int>? = null

    /**
     * Holds the styles of interrupted outer paragraphs; only the style is read when one resumes.
     */
    private val paragraphStyleBuildingStack = mutableListOf<Pair<ParagraphStyle, Int>>()

    private val paragraphStyles = mutableListOf<Triple<ParagraphStyle, Int, Int>>()

    fun startNewParagraph(
        indentationLevel: Int,
        currentTextPos: Int,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        startNewParagraph(
            paragraphStyle = ParagraphStyle(
                lineHeight = lineHeight,
                textIndent = TextIndent(
                    firstLine = getIndentationValue(indentationLevel).sp,
                    restLine = getIndentationValue(indentationLevel).sp
                )
            ),
            currentTextPos = currentTextPos
        )
    }

    /**
     * Works like the overload above but shifts only the first line; for example, level 1 with
     * offset -10 gives 25 sp for the first line and 35 sp for the rest.
     */
    fun startNewParagraph(
        indentationLevel: Int,
        firstLineOffset: Float,
        currentTextPos: Int,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        startNewParagraph(
            paragraphStyle = ParagraphStyle(
                lineHeight = lineHeight,
                textIndent = TextIndent(
                    firstLine = getIndentationValue(indentationLevel)
                        .plus(firstLineOffset)
                        .sp,
                    restLine = getIndentationValue(indentationLevel).sp
                )
            ),
            currentTextPos = currentTextPos
        )
    }

    private fun startNewParagraph(paragraphStyle: ParagraphStyle, currentTextPos: Int) {
        terminateLatestParagraph(currentTextPos)

        // Suspends the outer paragraph so that endLatestParagraph can resume its style after this
        // one.
        currentParagraphBuilder?.let {
            paragraphStyleBuildingStack.add(Pair(it.first, currentTextPos))
        }
        currentParagraphBuilder = Triple(paragraphStyle, currentTextPos, currentTextPos)
    }

    fun endLatestParagraph(currentTextPos: Int) {
        terminateLatestParagraph(currentTextPos)
        currentParagraphBuilder = paragraphStyleBuildingStack.removeLastOrNull()?.let {
            Triple(it.first, currentTextPos, currentTextPos)
        }
    }

    private fun terminateLatestParagraph(currentTextPos: Int) {
        // Empty ranges are dropped, so starting and ending at the same position records nothing.
        currentParagraphBuilder?.copy(third = currentTextPos)?.takeIf { p ->
            p.second != p.third
        }?.let { paragraphStyles.add(it) }
    }

    fun build(): List<Triple<ParagraphStyle, Int, Int>> {
        return paragraphStyles
    }

    private fun getIndentationValue(level: Int): Int {
        // Level 2 gives 2 * 20 + 15 = 55 sp, while level 0 gives no indent.
        return if (level == 0) 0 else (level * 20 + 15)
    }
}

/*
 * Merges a paragraph style with incoming field values, where an unset incoming value keeps the
 * current one. Unset means Int.MIN_VALUE for alignment, direction and hyphens, defaultValue for
 * lineBreak, null for object fields, and whatever ScreenHelpers.hasNoWidth flags for lineHeight.
 * If nothing would change, the same instance comes back instead of a copy.
 */
package app.text.styles

import app.selmenix.ui.ScreenHelpers
import style.ColorPalette
import style.Hyphens
import style.LineHeightStyle
import style.TextDirection
import style.TextIndent
import style.TextMotion
import units.ColorUtils

/**
 * Treated by the merge as an unset lineBreak, so an incoming 0 never replaces the current value.
 */
val defaultValue = 0
val unspecifiedLineHeight = ColorUtils.unspecified

fun mergeParagraphStyle(
    paragraphStyle: ParagraphStyle,
    textAlign: Int,
    textDirection: Int,
    lineHeight: Long,
    textIndent: TextIndent?,
    platformStyle: PlatformStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: Int,
    hyphens: Int,
    textMotion: TextMotion?
): ParagraphStyle {
    // Each flag below is true when the incoming value is unset or equal to the current one,
    // meaning that field would not change.
    val isAlignOverridden = ColorPalette.isEqual(textAlign, Int.MIN_VALUE) || ColorPalette.isEqual(textAlign, paragraphStyle.textAlign)

    val isTextAlignTypeOverridden = TextDirection.isEqual(textDirection, Int.MIN_VALUE) || TextDirection.isEqual(textDirection, paragraphStyle.textDirection)

    val isLineHeightOverridden = ScreenHelpers.hasNoWidth(lineHeight) || ColorUtils.isEqual(lineHeight , paragraphStyle.lineHeight )

    val isTextIndentOverridden = textIndent == null || textIndent == paragraphStyle.textIndent

    val isPlatformStyleOverridden = platformStyle == null || platformStyle == paragraphStyle.platformStyle

    val isLineHeightStyleOverridden = lineHeightStyle == null || lineHeightStyle == paragraphStyle.lineHeightStyle

    val isLineBreakOverridden = lineBreak == defaultValue || lineBreak == paragraphStyle.lineBreak

    val isHyphenDrivenOverriden = Hyphens.isEqual(hyphens, Int.MIN_VALUE) || Hyphens.isEqual(hyphens, paragraphStyle.hyphens)

    val isBidi = textMotion == null || textMotion == paragraphStyle.textMotion


    // Nothing would change, so the current style is reused.
    if (isAlignOverridden && isTextAlignTypeOverridden && isLineHeightOverridden && isTextIndentOverridden && isPlatformStyleOverridden
        && isLineHeightStyleOverridden && isLineBreakOverridden && isHyphenDrivenOverriden && isBidi) {
        return paragraphStyle
    }

    // Each new value takes the incoming one only if it is set; for example, a textAlign of
    // Int.MIN_VALUE keeps the current alignment, while any other value replaces it.
    val newLineHeight = if (ScreenHelpers.hasNoWidth(lineHeight)) paragraphStyle.lineHeight else lineHeight

    val newTextIndent = textIndent ?: paragraphStyle.textIndent

    val newTextAlign = if (ColorPalette.isEqual(textAlign, Int.MIN_VALUE)) paragraphStyle.textAlign else textAlign

    val newTextDirection = if (TextDirection.isEqual(textDirection, Int.MIN_VALUE)) paragraphStyle.textDirection else textDirection

    val newPlatformStyle = platformStyle ?: paragraphStyle.platformStyle

    val newLineHeightStyle = lineHeightStyle ?: paragraphStyle.lineHeightStyle

    val newLineBreak = if (lineBreak == defaultValue) paragraphStyle.lineBreak else lineBreak

    val newHyphens = if (Hyphens.isEqual(hyphens, Int.MIN_VALUE)) paragraphStyle.hyphens else hyphens

    val newTextMotion = textMotion ?: paragraphStyle.textMotion

    // Building a new instance reruns the lineHeight check in ParagraphStyle's init, so a negative
    // incoming height throws here.
    return ParagraphStyle(
        textAlign = newTextAlign,
        textDirection = newTextDirection,
        lineHeight = newLineHeight,
        textIndent = newTextIndent,
        platformStyle = newPlatformStyle,
        lineHeightStyle = newLineHeightStyle,
        lineBreak = newLineBreak,
        hyphens = newHyphens,
        textMotion = newTextMotion
    )
}

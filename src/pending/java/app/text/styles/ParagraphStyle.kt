/*
 * Holds paragraph-level text settings, checks the line height on construction, and merges with
 * another style. The merge hands the work to mergeParagraphStyle, so that the other style's set
 * values win. Int.MIN_VALUE serves as the unset default for alignment, direction and hyphens.
 */
package app.text.styles

import style.ColorPalette
import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextDirection
import style.TextIndent
import style.TextMotion
import units.ColorUtils

data class ParagraphStyle(
    val textAlign: Int = Int.MIN_VALUE,
    val textDirection: Int = Int.MIN_VALUE,
    val lineHeight: Long = unspecifiedLineHeight,
    val textIndent: TextIndent?,
    val platformStyle: PlatformStyle? = null,
    val lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: Int = defaultValue,
    val hyphens: Int = Int.MIN_VALUE,
    val textMotion: TextMotion? = null
) {

    /**
     * Throws IllegalStateException when lineHeight is specified but its raw value is negative, so
     * a style with a negative height is never built.
     */
    init {
        check(ColorUtils.isEqual(lineHeight, ColorUtils.unspecified) || ColorUtils.rawValue(lineHeight) >= 0f) {
            "lineHeight can't be negative (${ColorUtils.rawValue(lineHeight)})"
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null style leaves this one as is.
        if (other == null) return this

        return mergeParagraphStyle(
            paragraphStyle = this,
            textAlign = other.textAlign,
            textDirection = other.textDirection,
            lineHeight = other.lineHeight,
            textIndent = other.textIndent,
            platformStyle = other.platformStyle ,
            lineHeightStyle = other.lineHeightStyle,
            lineBreak = other.lineBreak,
            hyphens = other.hyphens,
            textMotion = other.textMotion,
        )
    }

    override fun toString(): String {
        // Int-coded fields are rendered through their type helpers rather than as raw numbers.
        return "ParagraphStyle(textAlign=${ColorPalette.asString(textAlign)}, textDirection=${TextDirection.asString(textDirection)}, lineHeight=" +
            "${ColorUtils.asString(lineHeight)}, textIndent=$textIndent, platformStyle=$platformStyle, lineHeightStyle=$lineHeightStyle, lineBreak=" +
            "${LineBreak.asString(lineBreak)}, hyphens=${Hyphens.asString(hyphens)}, textMotion=$textMotion)"
    }
}

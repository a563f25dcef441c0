/*
 * Holds the eight text styles a converter uses: one for each heading level from h1 to h6, one for
 * default text, and the link styles. The constructor values are stored unchanged in read-only
 * properties. Equality, hashing and the text form all cover the same eight properties in the same
 * order, so two instances match only when every style compares equal.
 */
package app.htmlconverter

import app.text.styles.HtmlHeadingStyle
import app.text.styles.LinkStyles

/**
 * Text styles for the headings h1 to h6, for default text and for links.
 */

public class SimpleHtmlConverterStyles(
    h1: HtmlHeadingStyle,
    h2: HtmlHeadingStyle,
    h3: HtmlHeadingStyle,
    h4: HtmlHeadingStyle,
    h5: HtmlHeadingStyle,
    h6: HtmlHeadingStyle,
    default: HtmlHeadingStyle,
    textLinkStyles: LinkStyles,
) {

  val h1: HtmlHeadingStyle = h1;

  val h2: HtmlHeadingStyle = h2;

  val h3: HtmlHeadingStyle = h3;

  val h4: HtmlHeadingStyle = h4;

  val h5: HtmlHeadingStyle = h5;

  val h6: HtmlHeadingStyle = h6;

  val default: HtmlHeadingStyle = default;

  val textLinkStyles: LinkStyles = textLinkStyles;

  /**
   * Returns true right away for the same reference, then compares the properties one by one and
   * returns false at the first pair that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SimpleHtmlConverterStyles) return false

    if (h1 != other.h1) return false
    if (h2 != other.h2) return false
    if (h3 != other.h3) return false
    if (h4 != other.h4) return false
    if (h5 != other.h5) return false
    if (h6 != other.h6) return false
    if (default != other.default) return false
    if (textLinkStyles != other.textLinkStyles) return false

    return true
  }

  /**
   * Folds each property into the result with multiplier 31, starting from h1; after h2 the result
   * is 31 * h1.hashCode() + h2.hashCode(), and Int overflow wraps. This matches equals, since both
   * use the same properties.
   */
  override fun hashCode(): Int {
    var result = h1.hashCode()
    result = 31 * result + h2.hashCode()
    result = 31 * result + h3.hashCode()
    result = 31 * result + h4.hashCode()
    result = 31 * result + h5.hashCode()
    result = 31 * result + h6.hashCode()
    result = 31 * result + default.hashCode()
    result = 31 * result + textLinkStyles.hashCode()
    return result
  }

  override fun toString(): String = "SimpleHtmlConverterStyles(" +
      "h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, " +
      "default=$default, textLinkStyles=$textLinkStyles)"
}

/*
 * Holds one shared LinkTypography built once, when the class loads, from seven TextStyles, each
 * first passed through applyDefaults. The first style pairs size 24 with line height 32 and
 * FontWeight.title, and the rest come as 16/24, 14/20 and 12/18 pairs, each in a regular and an
 * emphasized weight, all coloured with FormUiState.color. The styles fill the LinkTypography
 * constructor by position, so reordering them changes which argument each one fills.
 */
package app.form.layout;

import app.selmenix.ui.ScreenHelpers;
import app.text.styles.LineHeightStyle;
import app.text.styles.TextStyle;

import app.text.font.FontWeight;
import app.text.font.FormUiState;

public abstract class TextStyleDefaults {
    public static final LinkTypography defaults;
    
    static {
        defaults = new LinkTypography(
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(24),
                FontWeight.title,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(32),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(16),
                FontWeight.regular,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(24),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(16),
                FontWeight.emphasized,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(24),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(14),
                FontWeight.regular,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(20),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(14),
                FontWeight.emphasized,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(20),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(12),
                FontWeight.regular,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(18),
                16646105
            )),
            applyDefaults(new TextStyle(
                0L,
                ScreenHelpers.packIntHighValue(12),
                FontWeight.emphasized,
                null,
                FormUiState.color,
                0L,
                0,
                ScreenHelpers.packIntHighValue(18),
                16646105
            ))
        );
    }
    
    /**
     * Returns a new TextStyle made by TextStyle.copy from style, keeping style's own paragraph
     * line height while setting a LineHeightStyle built with true and taking the paragraph source
     * from TextStyle.DEFAULT; the zero and null arguments and the final int go to copy as written.
     * Every style in defaults goes through this method, so a change here alters all seven.
     */
    public static TextStyle applyDefaults(TextStyle style) {
        return TextStyle.copy(
            style,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0,
            style.paragraph.lineHeight,
            new LineHeightStyle(true),
            TextStyle.DEFAULT.paragraph.source,
            15073279
        );
    }
}

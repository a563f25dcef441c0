/*
 * Supplies the smaller button defaults through the AppTheme getters; they are built once at class
 * load and shared by every caller. Both paddings start from ModifierCompanion.Default with 4 for
 * three of the four float arguments. contentPadding then applies a further call with 12.
 */
package app.wallet.ui;

import theme.AppTheme;

import units.Dp;
import units.DpFactory;
import ui.Modifier2;
import ui.ModifierCompanion;
import font.FontWeight;
import font.FontFamilies;
import app.selmenix.ui.ScreenHelpers;
import app.text.styles.TextStyle;

public final class SecondaryButtonStyleDefaults extends AppTheme {
    public static final SecondaryButtonStyleDefaults INSTANCE;
    public static final Modifier2 contentPadding;
    public static final Modifier2 textPadding;
    public static final TextStyle textStyle;

    static {
        INSTANCE = new SecondaryButtonStyleDefaults();
        final float n = (float)4;
        final Dp dpFactory = DpFactory.INSTANCE;
        final ModifierCompanion default1 = ModifierCompanion.Default;
        contentPadding = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.o(default1, 0.0f, n, n, n, 1), 12);
        textPadding = androidx.compose.foundation.layout.a_2.o(default1, 0.0f, n, n, n, 1);
        // Compared with the primary style, this uses 12 and 16 instead of 14 and 20 through
        // packIntHighValue, and SemiBold instead of Medium weight.
        textStyle = new TextStyle(0L, ScreenHelpers.packIntHighValue(12), FontWeight.SemiBold, null, FontFamilies.Default, 0L, 0, ScreenHelpers.packIntHighValue(16), 16646105);
    }

    @Override
    public final Modifier2 getTextPadding() {
        return SecondaryButtonStyleDefaults.textPadding;
    }

    @Override
    public final TextStyle getTextStyle() {
        return SecondaryButtonStyleDefaults.textStyle;
    }

    @Override
    public final Modifier2 getContentPadding() {
        return SecondaryButtonStyleDefaults.contentPadding;
    }
}

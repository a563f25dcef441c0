/*
 * Supplies fixed button padding and text style values through the AppTheme getters. Each value is
 * built once at class load, and the same shared object is returned on every call. Both paddings
 * start from ModifierCompanion.Default with 12 for three of the four float arguments.
 * contentPadding then applies a further call with 20 on top of that chain.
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

public final class PrimaryButtonStyleDefaults extends AppTheme {
    public static final PrimaryButtonStyleDefaults INSTANCE;
    public static final Modifier2 contentPadding;
    public static final Modifier2 textPadding;
    public static final TextStyle textStyle;

    static {
        INSTANCE = new PrimaryButtonStyleDefaults();
        final Dp dpFactory = DpFactory.INSTANCE;
        final ModifierCompanion default1 = ModifierCompanion.Default;
        final float n = (float)12;
        contentPadding = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.o(default1, 0.0f, n, n, n, 1), 20);
        textPadding = androidx.compose.foundation.layout.a_2.o(default1, 0.0f, n, n, n, 1);
        // TextStyle receives 14 and 20 through ScreenHelpers.packIntHighValue, Medium weight and
        // the default font family; the remaining values are passed as given.
        textStyle = new TextStyle(0L, ScreenHelpers.packIntHighValue(14), FontWeight.Medium, null, FontFamilies.Default, 0L, 0, ScreenHelpers.packIntHighValue(20), 16646105);
    }

    @Override
    public final Modifier2 getTextPadding() {
        return PrimaryButtonStyleDefaults.textPadding;
    }

    @Override
    public final TextStyle getTextStyle() {
        return PrimaryButtonStyleDefaults.textStyle;
    }

    @Override
    public final Modifier2 getContentPadding() {
        return PrimaryButtonStyleDefaults.contentPadding;
    }
}

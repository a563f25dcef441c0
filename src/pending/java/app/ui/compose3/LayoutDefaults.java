/*
 * Shared constants, all set once at class load: a long from validatedConstraints of four zeros,
 * spacings of 16 and 12, and a k0.r_2 made from k0.o_2.c with 48 twice.
 */
package app.ui.compose3;

import app.elements.UiHelpers;

public abstract class LayoutDefaults {
    public static final long ZeroInsets = UiHelpers.validatedConstraints(0, 0, 0, 0);
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    public static final k0.r_2 DefaultPadding;

    static {
        SmallSpacing = 16;
        MediumSpacing = 12;
        final k0.o_2 companion = k0.o_2.c;
        final float size = 48;
        DefaultPadding = androidx.compose.foundation.layout.c_2.a(companion, size, size);
    }
}

/*
 * Builds, once at class initialization, a table from LinearThickness ordinals to 1, 2 and 3 for
 * Horizontal, Vertical and Automatic.
 */
package app.ui.layout;

import fields.LinearThickness;

public abstract class OrientationSwitchMap {
    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any ordinal not set below stays 0.
        int[] mapping = new int[LinearThickness.values().length];
        // Each lookup is guarded separately, so a constant missing at run time leaves its slot at
        // 0 instead of failing initialization.
        try {
            mapping[LinearThickness.Horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LinearThickness.Vertical.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LinearThickness.Automatic.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

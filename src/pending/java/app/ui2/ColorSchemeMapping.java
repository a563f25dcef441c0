/*
 * Builds, once when the class is initialised, a table indexed by ToastType ordinal that holds 1, 2
 * or 3 for WARNING, SUCCESS and ERROR and 0 for every other constant. A NoSuchFieldError for one
 * constant leaves only that slot at 0.
 */
package app.ui2;

import app.content.ToastType;

// Maps ToastType ordinals to the branch numbers used by switch statements.
public abstract class ColorSchemeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ToastType.values().length];
        try {
            mapping[ToastType.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToastType.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToastType.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

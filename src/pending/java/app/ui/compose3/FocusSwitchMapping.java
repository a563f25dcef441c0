/*
 * Table from each FieldFocusState ordinal to a case number: Focused is 1, UnfocusedEmpty is 2 and
 * UnfocusedNotEmpty is 3.
 */
package app.ui.compose3;

public abstract class FocusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FieldFocusState.values().length];
        // A missing constant's NoSuchFieldError is caught, which leaves its slot 0, a value that
        // matches no case.
        try {
            mapping[FieldFocusState.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldFocusState.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FieldFocusState.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds a table from FieldFocusState ordinal to switch branch number: Focused 1, UnfocusedEmpty
 * 2, UnfocusedNotEmpty 3, any other constant 0.
 */
package material.textfield;

public abstract class FocusStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Branch index for each FieldFocusState value, used by switch statements.
    static {
        int[] mapping = new int[FieldFocusState.values().length];
        // Each store has its own catch, so a constant absent at run time leaves only its own slot
        // at 0.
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

/*
 * Table indexed by LoginField ordinal that maps PASSWORD to 1 and AGB to 2. Other constants, and
 * any missing at run time, stay 0.
 */
package app.otp2;

// Ordinal lookup table for switches over LoginField
public abstract class LoginWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoginField.values().length];
        try {
            mapping[LoginField.PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginField.AGB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

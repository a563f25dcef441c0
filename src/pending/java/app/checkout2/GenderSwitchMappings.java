/*
 * Maps each Gender ordinal to a case number: WOMAN 1, MAN 2, NO_INFO 3. Other ordinals stay 0, and
 * a constant missing at runtime is skipped through NoSuchFieldError.
 */
package app.checkout2;

import api.model.Gender;

public abstract class GenderSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[Gender.values().length];
        try {
            is[Gender.WOMAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.MAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.NO_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

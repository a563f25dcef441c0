/*
 * Builds a table from AgeGroupNavArg ordinals to branch numbers, ADULT to 1 and CHILD to 2, for
 * code that switches on that enum.
 */
package app.card.model;

import com.norvilio.navigation.navobjs.AgeGroupNavArg;

public abstract class AgeGroupMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AgeGroupNavArg.values().length];
        // If a constant is absent at runtime, NoSuchFieldError is caught, so its slot stays 0 and
        // class setup still succeeds.
        try {
            mapping[AgeGroupNavArg.ADULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AgeGroupNavArg.CHILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Table from each r3_2 ordinal to a case number: EndToStart is 1, Settled is 2 and StartToEnd is
 * 3.
 */
package app.cart2;

import V.r3_2;

public abstract class TransitionStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[r3_2.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, which leaves that slot 0, a
        // value that matches no case.
        try {
            mapping[r3_2.EndToStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[r3_2.Settled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[r3_2.StartToEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Maps PaymentSessionStatusNavArg ordinals to branch numbers FAILED 1, CREATED 2, SUCCEEDED 3,
 * COMPLETED 4 and UNKNOWN 5, with 0 for any other constant.
 */
package app.card.model;

import com.norvilio.navigation.navobjs.PaymentSessionStatusNavArg;

public abstract class PaymentSessionStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length keeps indexing by any ordinal in range, even if the enum gains
        // constants; those extra slots read 0.
        int[] mapping = new int[PaymentSessionStatusNavArg.values().length];
        try {
            mapping[PaymentSessionStatusNavArg.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatusNavArg.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatusNavArg.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatusNavArg.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatusNavArg.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

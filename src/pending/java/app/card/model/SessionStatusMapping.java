/*
 * Maps PaymentSessionStatus ordinals to branch numbers FAILED 1, CREATED 2, SUCCEEDED 3, COMPLETED
 * 4 and UNKNOWN 5, with 0 for any other constant.
 */
package app.card.model;

public abstract class SessionStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots start at 0, and a constant missing at runtime is skipped through the caught
        // NoSuchFieldError.
        int[] mapping = new int[PaymentSessionStatus.values().length];
        try {
            mapping[PaymentSessionStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatus.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatus.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatus.COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentSessionStatus.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

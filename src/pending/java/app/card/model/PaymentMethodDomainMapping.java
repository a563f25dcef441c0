/*
 * Maps PaymentMethod ordinals to branch numbers CARD 1, EPS 2, E_WALLET 3 and UNKNOWN 4, leaving 0
 * for any constant not listed or absent at runtime.
 */
package app.card.model;

public abstract class PaymentMethodDomainMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array has one slot per constant, so any ordinal is a valid index.
        int[] mapping = new int[PaymentMethod.values().length];
        try {
            mapping[PaymentMethod.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethod.EPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethod.E_WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethod.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

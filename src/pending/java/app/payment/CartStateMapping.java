/*
 * At class load, fills a table that maps the CartEligibility ordinals of ALLOWED, ALREADY_IN_CART
 * and IN_LOCAL_SELECTION to 1, 2 and 3; other ordinals stay 0.
 */
package app.payment;

/**
 * Ordinal lookup table for switches over {@link CartEligibility}.
 */
public abstract class CartStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CartEligibility.values().length];
        // A constant missing at run time throws NoSuchFieldError, which skips only its own slot.
        try {
            mapping[CartEligibility.ALLOWED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartEligibility.ALREADY_IN_CART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartEligibility.IN_LOCAL_SELECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

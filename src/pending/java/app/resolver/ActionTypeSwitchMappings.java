/*
 * Fills, once at class load, a table indexed by the ordinal of each Fe.b_2 constant: Book 1, Buy
 * 2, Checkout 3, Donate 4, Order 5, Pay 6, Plain 7 and Subscribe 8.
 */
package app.resolver;

public abstract class ActionTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current constant count, so any constant not listed below keeps slot
        // value 0.
        int[] mapping = new int[Fe.b_2.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one absent constant leaves
        // only that slot at 0 and the rest are still filled.
        try {
            mapping[Fe.b_2.Book.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Buy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Checkout.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Donate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Order.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Pay.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Plain.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Fe.b_2.Subscribe.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds an int table once, when the class loads, indexed by CartItemType ordinal, mapping five
 * constants to 1 through 5.
 */
package app.cart.ui;

import app.products.CartItemType;

// Ordinal lookup table for switches over CartItemType
public abstract class CheckoutWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum as it exists at run time, so constants not listed keep the default 0.
        int[] mapping = new int[CartItemType.values().length];
        // A constant missing from the enum throws NoSuchFieldError, which is swallowed so the
        // other entries are still filled.
        try {
            mapping[CartItemType.AdultCardPurchase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartItemType.YouthCardPurchase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartItemType.AdultCardRenewal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartItemType.YouthCardRenewal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CartItemType.YouthAdultUpgradePurchase.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

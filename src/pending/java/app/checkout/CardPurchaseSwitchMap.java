/*
 * Fills a lookup table from InAppProduct ordinal to branch numbers 1 through 6 for six card
 * purchase and renewal constants. Any constant not listed keeps the default 0.
 */
package app.checkout;

// Maps product constants to the branch numbers of a when expression.
public abstract class CardPurchaseSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal has a slot.
        int[] mapping = new int[InAppProduct.values().length];
        // Each assignment has its own try, so a constant missing at run time only leaves its slot
        // at 0 and does not stop the class from initializing.
        try {
            mapping[InAppProduct.AdultCardPurchase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthCardPurchase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthCardRenewal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.AdultCardRenewal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthAdultUpgradePurchase.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.CardAdditional.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

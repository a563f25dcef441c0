/*
 * Builds a table from InAppProduct ordinal to branch numbers 1 through 4 for four card constants.
 * The order differs from CardPurchaseSwitchMap, so AdultCardRenewal is 2 here but 4 there.
 * Unlisted constants stay 0.
 */
package app.checkout;

// Maps product constants to the branch numbers of a when expression.
public abstract class CardRenewalSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InAppProduct.values().length];
        try {
            mapping[InAppProduct.AdultCardPurchase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.AdultCardRenewal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthCardRenewal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthAdultUpgradePurchase.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

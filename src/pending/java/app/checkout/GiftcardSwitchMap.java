/*
 * Builds a table from InAppProduct ordinal to branch numbers 1 through 4, one for each adult and
 * youth giftcard constant. Every other product, including every card constant, keeps 0.
 */
package app.checkout;

// Maps giftcard product constants to the branch numbers of a when expression.
public abstract class GiftcardSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the whole enum, so any product's ordinal is in range, not only the giftcard
        // ones.
        int[] mapping = new int[InAppProduct.values().length];
        try {
            mapping[InAppProduct.AdultPurchaseGiftcard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.AdultRenewGiftcard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthPurchaseGiftcard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InAppProduct.YouthRenewGiftcard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

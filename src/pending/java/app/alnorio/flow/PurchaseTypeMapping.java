/*
 * Maps PurchaseType ordinals to branch numbers: AdultCardPurchase 1, YouthCardPurchase 2,
 * AdultCardRenewal 3, YouthCardRenewal 4 and YouthAdultUpgradePurchase 5, with 0 for any unlisted
 * constant.
 */
package app.alnorio.flow;

import app.alnorio.purchase.PurchaseType;

public abstract class PurchaseTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PurchaseType.values().length];
        try {
            // The numbers follow this listing order, not the ordinals; for example,
            // YouthCardRenewal always reads 4 wherever it sits in the enum.
            mapping[PurchaseType.AdultCardPurchase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseType.YouthCardPurchase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseType.AdultCardRenewal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseType.YouthCardRenewal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PurchaseType.YouthAdultUpgradePurchase.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

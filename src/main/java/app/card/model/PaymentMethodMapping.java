/*
 * Maps PaymentMethodNavArg ordinals to branch numbers CARD 1, EPS 2, E_WALLET 3 and UNKNOWN 4 in a
 * static array sized to the enum, so any constant not listed reads 0.
 */
package app.card.model;

import com.norvilio.navigation.navobjs.PaymentMethodNavArg;

public abstract class PaymentMethodMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentMethodNavArg.values().length];
        // Each assignment has its own guard, so one missing constant leaves only its own slot at
        // 0.
        try {
            mapping[PaymentMethodNavArg.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodNavArg.EPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodNavArg.E_WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodNavArg.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

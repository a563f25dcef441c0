/*
 * At class load, fills a table that maps the CardErrorReason ordinal of RETRY_LATER to 1 and that
 * of CARD_BIRTHDAY_MISMATCH to 2; every other reason stays 0.
 */
package app.payment;

import app.card.error.CardErrorReason;

/**
 * Ordinal lookup table for switches over {@link CardErrorReason}.
 */
public abstract class ErrorCodeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CardErrorReason.values().length];
        try {
            mapping[CardErrorReason.RETRY_LATER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CardErrorReason.CARD_BIRTHDAY_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

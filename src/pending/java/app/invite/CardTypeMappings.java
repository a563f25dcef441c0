/*
 * Precomputes at class load one int per enum ordinal so a switch can branch on small case numbers.
 * PersonCategory ADULT maps to 1 and CHILD to 2, and CardStatus EXPIRED through BLOCKED map to 1
 * through 6. Ordinals not listed keep the array default 0.
 */
package app.invite;

import app.card.model.CardStatus;

import app.card.model.PersonCategory;

/**
 * Ordinal lookup tables used by switches over the card enums.
 */
public abstract class CardTypeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values().length so every ordinal indexes in range; a NoSuchFieldError for a
        // constant missing at run time leaves its slot 0 and lets initialisation continue.
        int[] categoryMapping = new int[PersonCategory.values().length];
        try {
            categoryMapping[PersonCategory.ADULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryMapping[PersonCategory.CHILD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = categoryMapping;
        int[] statusMapping = new int[CardStatus.values().length];
        try {
            statusMapping[CardStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[CardStatus.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[CardStatus.VALID.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[CardStatus.VALID_EXTENDED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[CardStatus.VALID_NEXT_SEASON.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            statusMapping[CardStatus.BLOCKED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = statusMapping;
    }
}

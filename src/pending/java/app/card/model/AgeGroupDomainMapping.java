/*
 * Maps AgeGroup ordinals to branch numbers, ADULT to 1 and CHILD to 2; slots for other or absent
 * constants stay 0.
 */
package app.card.model;

public abstract class AgeGroupDomainMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AgeGroup.values().length];
        try {
            mapping[AgeGroup.ADULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AgeGroup.CHILD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Maps each LocationType ordinal to a fixed case number: START_LOCATION to 1, END_LOCATION to 2
 * and STOPOVER_LOCATION to 3. Any other constant keeps the array's default of 0.
 */
package app.navigation3;

import app.content.LocationType;

public abstract class LocationTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LocationType.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one missing constant is swallowed
        // and the remaining entries are still filled.
        try {
            mapping[LocationType.START_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationType.END_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationType.STOPOVER_LOCATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

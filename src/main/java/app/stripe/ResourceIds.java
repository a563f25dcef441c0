/*
 * Holds two fixed int arrays: themeAttrs with three values and layoutAttrs with two.
 */
package app.stripe;

public abstract class ResourceIds {

    public static final int[] themeAttrs = {2130904118, 2130904119, 2130904120};

    public static final int[] layoutAttrs = {2130903415, 2130903416};
}

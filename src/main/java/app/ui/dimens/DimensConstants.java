/*
 * Holds one shared spacing constant, a float set to 56.
 */
package app.ui.dimens;

public abstract class DimensConstants {
    public static final float defaultSpacing = ((float) 56);
}

/*
 * Text field size constants; TextFieldLayoutRenderer passes fieldMaxWidth 280 and fieldHeight 56
 * along with its field modifier.
 */
package material.textfield;

import units.Dp;
import units.DpFactory;

public abstract class TextFieldDefaults {

    public static final Dp containerPadding = DpFactory.of(4.0f);

    public static final float fieldHeight = 56;

    public static final float fieldMaxWidth = 280;

    public static final float focusedBorderWidth = 1;

    public static final float unfocusedBorderWidth = 2;

}

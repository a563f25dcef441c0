/*
 * Two text field spacing constants: horizontal padding 16 and vertical padding 8.
 */
package material.textfield;

public abstract class TextFieldSpacing {

    public static final float horizontalPadding = 16;

    public static final float verticalPadding = 8;

}

/*
 * Stores the arguments of one SharedHelpers.ActionButton call and replays that call with the given
 * Composer each time it is invoked. Those arguments are a modifier, a shape, two long values, two
 * strings, an icon and a click callback.
 */
package app.ui3;

import app.shared.SharedHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;
import shapes.ButtonShape;
import ui.Modifier;
import vector.ImageVector;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final ButtonShape shape;
    public final long textColor;
    public final String label;
    public final long iconColor;
    public final ImageVector icon;
    public final String placeholder;
    /**
     * Handed to ActionButton unchanged; this class never calls it.
     */
    public final Function0 onClick;
    public final int flags;

    public TextFieldContent(
            Modifier modifier,
            ButtonShape shape,
            long textColor,
            String label,
            long iconColor,
            ImageVector icon,
            String placeholder,
            Function0 function0,
            int $changed) {
        this.modifier = modifier;
        this.shape = shape;
        this.textColor = textColor;
        this.label = label;
        this.iconColor = iconColor;
        this.icon = icon;
        this.placeholder = placeholder;
        this.onClick = function0;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Bit 0 of the stored flags is set before P, so an even value such as 8 goes in as 9,
        // while the field itself stays as built.
        int changed = RecomposeScopeImplKt.P(this.flags | 1);
        // Arguments follow constructor order, so label and placeholder reach ActionButton in the
        // fourth and seventh positions.
        SharedHelpers.ActionButton(
                this.modifier,
                this.shape,
                this.textColor,
                this.label,
                this.iconColor,
                this.icon,
                this.placeholder,
                this.onClick,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}

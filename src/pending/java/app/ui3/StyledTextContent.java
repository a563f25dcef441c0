/*
 * Holds every argument of one FontLoader.StyledText call, including the onValueChange callback and
 * six long values, and makes that same call each time it is invoked with a Composer. All fields
 * are final, so repeated calls pass identical values apart from the derived flags.
 */
package app.ui3;

import app.shared.FontLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class StyledTextContent implements Function2 {
    public final int kind;
    public final long value;
    public final String text;
    public final Function1 onValueChange;
    public final long textColor;
    public final long containerColor;
    public final long focusedColor;
    public final long borderColor;
    public final long labelColor;
    public final long cursorColor;
    /**
     * Stored unchanged; invoke derives the value it passes from this field.
     */
    public final int flags;

    public StyledTextContent(
            int kind,
            long value,
            String text,
            Function1 function1,
            long textColor,
            long containerColor,
            long focusedColor,
            long borderColor,
            long labelColor,
            long cursorColor,
            int $changed) {
        this.kind = kind;
        this.value = value;
        this.text = text;
        this.onValueChange = function1;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.focusedColor = focusedColor;
        this.borderColor = borderColor;
        this.labelColor = labelColor;
        this.cursorColor = cursorColor;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The OR with 1 sets bit 0 before P: flags 0 become 1 and flags 4 become 5, while odd
        // flags pass as they are.
        int $dirty1 = RecomposeScopeImplKt.P(this.flags | 1);
        // Arguments follow constructor order, so a value swapped there reaches StyledText swapped
        // too.
        FontLoader.StyledText(this.kind, this.value, this.text, this.onValueChange, this.textColor, this.containerColor, this.focusedColor, this.borderColor, this.labelColor, this.cursorColor, composer, $dirty1);
        return Unit.INSTANCE;
    }
}

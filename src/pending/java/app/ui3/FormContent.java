/*
 * The six data fields and the flags are fixed at construction, and invoke reads nothing else of
 * its own.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

/**
 * Holds the arguments of one ComposeHelpersKt.dataRow call and repeats that call each time it is
 * invoked.
 */
public final class FormContent implements Function2 {
    public final int status;
    public final long amount;
    public final String label;
    public final long height;
    public final long maxHeight;
    public final long color;
    public final int flags;

    public FormContent(int i, long amount, String label, long height, long maxHeight, long color, int $changed) {
        this.status = i;
        this.amount = amount;
        this.label = label;
        this.height = height;
        this.maxHeight = maxHeight;
        this.color = color;
        this.flags = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before the flags go through P, leaving the stored field unchanged.
        // For example, flags 6 become 7 and flags 7 stay 7.
        int $dirty1 = RecomposeScopeImplKt.P(this.flags | 1);
        ComposeHelpersKt.dataRow(this.status, this.amount, this.label, this.height, this.maxHeight, this.color, composer, $dirty1);
        return Unit.INSTANCE;
    }
}

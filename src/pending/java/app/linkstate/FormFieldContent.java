/*
 * Forwards the stored text, enabled flag, ExitSpacing and change callback to one of two l0_2
 * functions: d for variant 0, b for any other. Unlike the sibling callbacks it has no skip branch,
 * so every call forwards.
 */
package app.linkstate;

import O5.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final int variant;
    public final String text;
    public final boolean enabled;
    public final ExitSpacing formState;
    public final Function1 onValueChange;
    public final int flags;

    public FormFieldContent(String text, boolean enabled, ExitSpacing formState, Function1 onValueChange, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.enabled = enabled;
        this.formState = formState;
        this.onValueChange = onValueChange;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Y.m_2 p0 = (Y.m_2) p1;
                ((Integer) p2).intValue();
                // Sets bit 0 before P transforms the flags; e.g. stored flags 6 reach P as 7, and
                // 7 stays 7.
                int updatedFlags = Y.d_2.P(this.flags | 1);
                l0_2.d(this.text, this.enabled, this.formState, this.onValueChange, p0, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 reaches b with the same arguments.
            default: {
                Y.m_2 p0 = (Y.m_2) p1;
                ((Integer) p2).intValue();
                int updatedFlags = Y.d_2.P(this.flags | 1);
                l0_2.b(this.text, this.enabled, this.formState, this.onValueChange, p0, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

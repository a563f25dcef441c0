/*
 * Groups seven button colours, stored as longs, into an immutable value with field-by-field
 * equality, hashing and a labelled text form, each of which walks the fields in declaration order.
 */
package app.theme;

import kotlin.ULong;
import kotlin.text.g_2;
import r0.u_2;
import app.util2.a_2;

public final class ButtonsColorSystem {

    public final long primary;

    public final long secondary;

    public final long hover;

    public final long pressed;

    public final long focus;

    public final long disabled;

    public final long disabledDark;

    /**
     * The parameters are positional longs, so their order must match the fields; a swapped pair
     * compiles but exchanges the two colours.
     */
    public ButtonsColorSystem(long primary, long secondary, long hover, long pressed, long focus, long disabled, long disabledDark) {
        this.primary = primary;
        this.secondary = secondary;
        this.hover = hover;
        this.pressed = pressed;
        this.focus = focus;
        this.disabled = disabled;
        this.disabledDark = disabledDark;
    }

    /**
     * A null or another type returns false; otherwise the seven pairs are compared with
     * ULong.equals_impl0, stopping at the first mismatch.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonsColorSystem)) return false;
        ButtonsColorSystem buttonsColorSystem = (ButtonsColorSystem) o;
        int i = u_2.m;
        return ULong.equals_impl0(this.primary, buttonsColorSystem.primary) && ULong.equals_impl0(this.secondary, buttonsColorSystem.secondary) && ULong.equals_impl0(this.hover, buttonsColorSystem.hover) && ULong.equals_impl0(this.pressed, buttonsColorSystem.pressed) && ULong.equals_impl0(this.focus, buttonsColorSystem.focus) && ULong.equals_impl0(this.disabled, buttonsColorSystem.disabled) && ULong.equals_impl0(this.disabledDark, buttonsColorSystem.disabledDark);
    }

    /**
     * Covers the same seven fields as equals; primary's hash times 31 seeds the nesting, and
     * disabledDark's hash is added last.
     */
    public final int hashCode() {
        int i = u_2.m;
        return ULong.hashCode_impl(this.disabledDark) + a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(ULong.hashCode_impl(this.primary) * 31, 31, this.secondary), 31, this.hover), 31, this.pressed), 31, this.focus), 31, this.disabled);
    }

    /**
     * Each value is rendered by u_2.h first, and the labels run from primary= to disabledDark= in
     * field order.
     */
    public final String toString() {
        String h = u_2.h(this.primary);
        String h2 = u_2.h(this.secondary);
        String h3 = u_2.h(this.hover);
        String h4 = u_2.h(this.pressed);
        String h5 = u_2.h(this.focus);
        String h6 = u_2.h(this.disabled);
        String h7 = u_2.h(this.disabledDark);
        StringBuilder v = g_2.v("ButtonsColorSystem(primary=", h, ", secondary=", h2, ", hover=");
        g_2.B(v, h3, ", pressed=", h4, ", focus=");
        g_2.B(v, h5, ", disabled=", h6, ", disabledDark=");
        return g_2.q(v, h7, ")");
    }
}

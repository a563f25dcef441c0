/*
 * Groups thirteen border colours, each a long, into an immutable value with field-by-field
 * equality, hashing and a labelled text form. The constructor stores its arguments in declaration
 * order, and equals, hashCode and toString all walk the fields in that same order. Adding a field
 * means updating all four.
 */
package app.theme;

import kotlin.ULong;
import kotlin.text.g_2;
import r0.u_2;
import app.util2.a_2;

public final class BorderColorSystem {

    public final long primary;

    public final long secondary;

    public final long success;

    public final long error;

    public final long warning;

    public final long accent;

    public final long disabled;

    public final long focus;

    public final long hover;

    public final long black;

    public final long white;

    public final long input;

    public final long vao;

    /**
     * All thirteen parameters are long, so a swapped pair still compiles and silently exchanges
     * two colours; match the declaration order.
     */
    public BorderColorSystem(long primary, long secondary, long success, long error, long warning, long accent, long disabled, long focus, long hover, long black, long white, long input, long vao) {
        this.primary = primary;
        this.secondary = secondary;
        this.success = success;
        this.error = error;
        this.warning = warning;
        this.accent = accent;
        this.disabled = disabled;
        this.focus = focus;
        this.hover = hover;
        this.black = black;
        this.white = white;
        this.input = input;
        this.vao = vao;
    }

    /**
     * A null or another type fails instanceof and returns false; otherwise ULong.equals_impl0
     * compares the raw longs pair by pair, and the chain stops at the first mismatch.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BorderColorSystem)) return false;
        BorderColorSystem borderColorSystem = (BorderColorSystem) o;
        int i = u_2.m;
        return ULong.equals_impl0(this.primary, borderColorSystem.primary) && ULong.equals_impl0(this.secondary, borderColorSystem.secondary) && ULong.equals_impl0(this.success, borderColorSystem.success) && ULong.equals_impl0(this.error, borderColorSystem.error) && ULong.equals_impl0(this.warning, borderColorSystem.warning) && ULong.equals_impl0(this.accent, borderColorSystem.accent) && ULong.equals_impl0(this.disabled, borderColorSystem.disabled) && ULong.equals_impl0(this.focus, borderColorSystem.focus) && ULong.equals_impl0(this.hover, borderColorSystem.hover) && ULong.equals_impl0(this.black, borderColorSystem.black) && ULong.equals_impl0(this.white, borderColorSystem.white) && ULong.equals_impl0(this.input, borderColorSystem.input) && ULong.equals_impl0(this.vao, borderColorSystem.vao);
    }

    /**
     * Uses the same thirteen fields as equals, as the hash contract requires: primary's hash times
     * 31 seeds the nested a_2.b calls, each call takes 31 and the next field in order, and vao's
     * hash is added last.
     */
    public final int hashCode() {
        int i = u_2.m;
        return ULong.hashCode_impl(this.vao) + a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(ULong.hashCode_impl(this.primary) * 31, 31, this.secondary), 31, this.success), 31, this.error), 31, this.warning), 31, this.accent), 31, this.disabled), 31, this.focus), 31, this.hover), 31, this.black), 31, this.white), 31, this.input);
    }

    /**
     * Each colour goes through u_2.h before its label is attached, and the labels run in field
     * order from primary= to vao=.
     */
    public final String toString() {
        String h = u_2.h(this.primary);
        String h2 = u_2.h(this.secondary);
        String h3 = u_2.h(this.success);
        String h4 = u_2.h(this.error);
        String h5 = u_2.h(this.warning);
        String h6 = u_2.h(this.accent);
        String h7 = u_2.h(this.disabled);
        String h8 = u_2.h(this.focus);
        String h9 = u_2.h(this.hover);
        String h10 = u_2.h(this.black);
        String h11 = u_2.h(this.white);
        String h12 = u_2.h(this.input);
        String h13 = u_2.h(this.vao);
        StringBuilder v = g_2.v("BorderColorSystem(primary=", h, ", secondary=", h2, ", success=");
        g_2.B(v, h3, ", error=", h4, ", warning=");
        g_2.B(v, h5, ", accent=", h6, ", disabled=");
        g_2.B(v, h7, ", focus=", h8, ", hover=");
        g_2.B(v, h9, ", black=", h10, ", white=");
        g_2.B(v, h11, ", input=", h12, ", vao=");
        return g_2.q(v, h13, ")");
    }
}

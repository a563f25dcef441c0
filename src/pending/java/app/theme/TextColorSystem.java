/*
 * Groups eight text colours, stored as longs, into an immutable value with field-by-field
 * equality, hashing and a labelled text form, each of which walks the fields in declaration order.
 */
package app.theme;

import kotlin.ULong;
import kotlin.text.g_2;
import r0.u_2;
import app.util2.a_2;

public final class TextColorSystem {

    public final long primary;

    public final long accent;

    public final long black;

    public final long white;

    public final long error;

    public final long disabled;

    public final long placeholder;

    public final long success;

    /**
     * The parameters are positional longs, so a swapped pair compiles but exchanges two colours;
     * follow the field order.
     */
    public TextColorSystem(long primary, long accent, long black, long white, long error, long disabled, long placeholder, long success) {
        this.primary = primary;
        this.accent = accent;
        this.black = black;
        this.white = white;
        this.error = error;
        this.disabled = disabled;
        this.placeholder = placeholder;
        this.success = success;
    }

    /**
     * primary is the only field with a getter; the other colours are read directly from their
     * public final fields.
     */
    public final long getPrimary() {
        return this.primary;
    }

    /**
     * A null or another type returns false; otherwise the eight pairs go through
     * ULong.equals_impl0 until one differs.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextColorSystem)) return false;
        TextColorSystem textColorSystem = (TextColorSystem) o;
        int i = u_2.m;
        return ULong.equals_impl0(this.primary, textColorSystem.primary) && ULong.equals_impl0(this.accent, textColorSystem.accent) && ULong.equals_impl0(this.black, textColorSystem.black) && ULong.equals_impl0(this.white, textColorSystem.white) && ULong.equals_impl0(this.error, textColorSystem.error) && ULong.equals_impl0(this.disabled, textColorSystem.disabled) && ULong.equals_impl0(this.placeholder, textColorSystem.placeholder) && ULong.equals_impl0(this.success, textColorSystem.success);
    }

    /**
     * Must use the same eight fields as equals: primary's hash times 31 seeds the nested a_2.b
     * calls, each call takes 31 and the next field, and success's hash is added last.
     */
    public final int hashCode() {
        int i = u_2.m;
        return ULong.hashCode_impl(this.success) + a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(a_2.b(ULong.hashCode_impl(this.primary) * 31, 31, this.accent), 31, this.black), 31, this.white), 31, this.error), 31, this.disabled), 31, this.placeholder);
    }

    /**
     * Each value passes through u_2.h, and the labels follow field order from primary= to
     * success=.
     */
    public final String toString() {
        String h = u_2.h(this.primary);
        String h2 = u_2.h(this.accent);
        String h3 = u_2.h(this.black);
        String h4 = u_2.h(this.white);
        String h5 = u_2.h(this.error);
        String h6 = u_2.h(this.disabled);
        String h7 = u_2.h(this.placeholder);
        String h8 = u_2.h(this.success);
        StringBuilder v = g_2.v("TextColorSystem(primary=", h, ", accent=", h2, ", black=");
        g_2.B(v, h3, ", white=", h4, ", error=");
        g_2.B(v, h5, ", disabled=", h6, ", placeholder=");
        return a_2.n(v, h7, ", success=", h8, ")");
    }
}

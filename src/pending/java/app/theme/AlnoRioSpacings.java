/*
 * Holds eight spacing sizes, from none up to xxxl, as an immutable value with field-by-field
 * equality, hashing and a labelled text form. Spacings.defaults builds one instance whose values
 * rise from 0 to 44.
 */
package app.theme;

import f1.e_2;
import kotlin.text.g_2;
import app.util2.a_2;

public final class AlnoRioSpacings {

    public final float none;

    public final float xs;

    public final float sm;

    public final float md;

    public final float lg;

    public final float xl;

    public final float xxl;

    public final float xxxl;

    /**
     * All eight arguments are positional floats, so swapping two still compiles but mislabels the
     * sizes; keep the order of the fields.
     */
    public AlnoRioSpacings(float none, float xs, float sm, float md, float lg, float xl, float xxl, float xxxl) {
        this.none = none;
        this.xs = xs;
        this.sm = sm;
        this.md = md;
        this.lg = lg;
        this.xl = xl;
        this.xxl = xxl;
        this.xxxl = xxxl;
    }

    /**
     * Only md, sm and xs have getters; the other sizes are read through their public final fields.
     */
    public final float getMd() {
        return this.md;
    }

    public final float getSm() {
        return this.sm;
    }

    public final float getXs() {
        return this.xs;
    }

    /**
     * A null or another type fails the instanceof check and returns false; otherwise all eight
     * sizes must pass e_2.a pairwise.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlnoRioSpacings)) return false;
        AlnoRioSpacings spacings = (AlnoRioSpacings) o;
        return e_2.a(this.none, spacings.none) && e_2.a(this.xs, spacings.xs) && e_2.a(this.sm, spacings.sm) && e_2.a(this.md, spacings.md) && e_2.a(this.lg, spacings.lg) && e_2.a(this.xl, spacings.xl) && e_2.a(this.xxl, spacings.xxl) && e_2.a(this.xxxl, spacings.xxxl);
    }

    /**
     * Must cover the same eight fields as equals so that equal objects hash alike; none's hash
     * times 31 seeds the nesting, and xxxl's hash is added last.
     */
    public final int hashCode() {
        return Float.hashCode(this.xxxl) + g_2.c(this.xxl, g_2.c(this.xl, g_2.c(this.lg, g_2.c(this.md, g_2.c(this.sm, g_2.c(this.xs, Float.hashCode(this.none) * 31, 31), 31), 31), 31), 31), 31);
    }

    /**
     * Each size is first passed through e_2.b, and the labels handed to g_2.v, g_2.B and a_2.n
     * follow field order from none= to xxxl=.
     */
    public final String toString() {
        String b = e_2.b(this.none);
        String b2 = e_2.b(this.xs);
        String b3 = e_2.b(this.sm);
        String b4 = e_2.b(this.md);
        String b5 = e_2.b(this.lg);
        String b6 = e_2.b(this.xl);
        String b7 = e_2.b(this.xxl);
        String b8 = e_2.b(this.xxxl);
        StringBuilder v = g_2.v("AlnoRioSpacings(none=", b, ", xs=", b2, ", sm=");
        g_2.B(v, b3, ", md=", b4, ", lg=");
        g_2.B(v, b5, ", xl=", b6, ", xxl=");
        return a_2.n(v, b7, ", xxxl=", b8, ")");
    }
}

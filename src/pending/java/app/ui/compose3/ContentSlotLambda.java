/*
 * Function2 that draws content in one of three ways chosen by kind, taking a composer as its first
 * argument and an int as its second. Kinds 0 and 1 pass content to Y.d_2.a with a value built from
 * an optional Float or from the held color. Kind 1 wraps a kind-0 instance inside g0.m_2.c. Any
 * other kind hands color, value and content to ItemBadge.badge.
 */
package app.ui.compose3;

import Q.o0_2;
import Q.p0_2;

import S0.Q_2;

import badges.ItemBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.u_2;

public final class ContentSlotLambda implements Function2 {
    public final int kind;
    public final long color;
    /**
     * Must be a Float or null for kinds 0 and 1 and a Q_2 for every other kind, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object value;
    public final Function2 content;

    public ContentSlotLambda(long color, Object value, Function2 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.value = value;
        this.content = content;
    }

    /**
     * Always sets kind 0; kind 1 uses this constructor to build its nested instance.
     */
    public ContentSlotLambda(final Float value, final Function2 content, final long color) {
        this.kind = 0;

        this.value = value;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Y.m_2 composer = (Y.m_2) o1;
                Y.q_2 skipping;
                // When the int argument's low two bits equal 2 and C() returns true, only P() runs
                // and nothing is drawn. Every kind makes this check the same way.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && (skipping = (Y.q_2) composer).C()) {
                    skipping.P();
                } else {
                    final Function2 content = this.content;
                    final Float alpha = (Float) this.value;
                    // A non-null Float takes precedence over color: 0.5f, for example, goes to
                    // o0_2.a.a, and u_2.c(color) is used only when value is null. Each branch
                    // wraps its call in V with its own key and q(false).
                    if (alpha != null) {
                        final Y.q_2 composerImpl = (Y.q_2) composer;
                        composerImpl.V(-979611639);
                        Y.d_2.a(o0_2.a.a(alpha), content, composerImpl, 8);
                        composerImpl.q(false);
                    } else {
                        final Y.q_2 composerImpl2 = (Y.q_2) composer;
                        composerImpl2.V(-979432893);
                        Y.d_2.a(o0_2.a.a(u_2.c(this.color)), content, composerImpl2, 8);
                        composerImpl2.q(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Y.m_2 composer = (Y.m_2) o1;
                Y.q_2 skipping;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && (skipping = (Y.q_2) composer).C()) {
                    skipping.P();
                } else {
                    // The nested kind-0 instance gets the same value, content and color and is
                    // wrapped by g0.m_2.c. The outer call passes p0_2.a.a of the color and 56 as
                    // flags.
                    Y.d_2.a(p0_2.a.a(new u_2(this.color)), g0.m_2.c(-1145200538, new ContentSlotLambda((Float) this.value, this.content, this.color), composer), composer, 56);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Y.m_2 composer = (Y.m_2) o1;
                Y.q_2 skipping;
                if ((((Number) o2).intValue() & 0x3) == 0x2 && (skipping = (Y.q_2) composer).C()) {
                    skipping.P();
                } else {
                    ItemBadge.badge(this.color, (Q_2) this.value, this.content, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

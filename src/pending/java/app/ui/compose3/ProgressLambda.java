/*
 * Function2 that draws content through PaymentUiKt.ContentContainer, using a text style blended by
 * progress from two typography entries read via j3_2.b. TextFieldLayoutLambda builds it for the
 * label, passing its label color as color, isActive as enabled and its active color as
 * backgroundColor.
 */
package app.ui.compose3;

import O5.l0_2;

import Q.i3_2;
import Q.j3_2;

import S0.Q_2;

import Y.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.ui2.PaymentUiKt;

public final class ProgressLambda implements Function2 {
    public final long backgroundColor;
    public final float progress;
    public final long color;
    public final Function2 content;
    public final boolean enabled;

    public ProgressLambda(final float progress, final long color, final Function2 content, final boolean enabled, final long backgroundColor) {
        this.progress = progress;
        this.color = color;
        this.content = content;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        final Y.m_2 composer = (Y.m_2) o1;
        Y.q_2 skipping;
        // Drawing is skipped, with only P() called, when the int's low two bits equal 2 and C() is
        // true.
        if ((((Number) o2).intValue() & 0x3) == 0x2 && (skipping = (Y.q_2) composer).C()) {
            skipping.P();
        }
        else {
            final c1_2 typographyLocal = j3_2.b;
            final Y.q_2 composerImpl = (Y.q_2) composer;
            // Blend between the two typography styles by the current progress
            final Q_2 blendedStyle = l0_2.J(((i3_2) composerImpl.k(typographyLocal)).g, ((i3_2) composerImpl.k(typographyLocal)).l, this.progress);
            Q_2 style;
            // When enabled, backgroundColor goes to Q_2.a as its second argument, with 0xFFFFFE as
            // the last argument. Otherwise the blended style is used as is.
            if (this.enabled) {
                style = Q_2.a(blendedStyle, this.backgroundColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
            }
            else {
                style = blendedStyle;
            }
            // Size is passed as null, with 384 and 0 as the flag arguments.
            PaymentUiKt.ContentContainer(this.color, style, null, this.content, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}

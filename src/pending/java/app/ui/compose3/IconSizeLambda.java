/*
 * Function2 that re-invokes PaymentUiKt.ContentContainer with the stored color, text style,
 * optional size and content, reading only its first argument as the composer.
 */
package app.ui.compose3;

import S0.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.ui2.PaymentUiKt;

public final class IconSizeLambda implements Function2 {
    public final long color;
    public final Q_2 textStyle;
    public final Float size;
    public final Function2 content;
    public final int changed;
    public final int changed1;

    public IconSizeLambda(final long color, final Q_2 textStyle, final Float size, final Function2 content, final int changed, final int changed1) {
        this.color = color;
        this.textStyle = textStyle;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Y.m_2 composer = (Y.m_2) p1;
        // Only changed gets bit 0 set and goes through Y.d_2.P; changed1 is passed unchanged. For
        // example, changed 0 is sent as P(1).
        PaymentUiKt.ContentContainer(this.color, this.textStyle, this.size, this.content, composer, Y.d_2.P(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}

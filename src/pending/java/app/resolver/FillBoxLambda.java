/*
 * Draws the icon that IconPainterKt.iconFor returns for index through Q.g1_2.a, passing the
 * FillElement from androidx.compose.foundation.layout.c_2.c. The colour passed is r0.u_2.b(0.6F,
 * tint) when tinted is set and r0.u_2.l otherwise.
 */
package app.resolver;

import androidx.compose.foundation.layout.FillElement;

import app.icons.IconPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FillBoxLambda implements Function2 {
    public final int index;
    public final boolean tinted;
    public final long tint;

    /**
     * Takes tint before tinted, the reverse of the field order.
     */
    public FillBoxLambda(int index, long tint, boolean tinted) {
        this.index = index;
        this.tinted = tinted;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        Y.q_2 composerImpl;
        // When the low two bits of the changed argument are 2 and composerImpl.C() returns true,
        // only composerImpl.P() runs and nothing is drawn; 6 (binary 110) qualifies, while 7 does
        // not.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Y.q_2) composer).C()) {
            composerImpl.P();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            Q.g1_2.a(IconPainterKt.iconFor(this.index, composer, 0), null, fillElement,
                    tinted ? r0.u_2.b(0.6F, tint) : r0.u_2.l, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}

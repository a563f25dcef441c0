/*
 * Stateless callback, shared through INSTANCE, that draws the close icon from a drawable resource.
 * When the int in the second argument has low bits 2 and the first argument's C() is true, it
 * calls P() instead; e.g. 6 skips because 6 & 3 is 2, while 5 draws.
 */
package app.linkstate;

import Q.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    public CloseIconContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Y.m_2 p0 = (Y.m_2) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
            g1_2.a(zg.d_2.R(com.brainbehind.AlnoRio.R.drawable.stripe_ic_paymentsheet_close, p0, 0), null, null, 0L, p0, 48, 12);
        } else {
            ((Y.q_2) p0).P();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws one part of an ExitSpacing as a callback: variant 0 shows its label through t9.d_2.b, any
 * other variant shows its detail through s1_2.h. Both skip drawing and call P() when the flag's
 * low two bits are 2 and the first argument's C() returns true.
 */
package app.linkstate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uf.s1_2;

public final class LabelContent implements Function2 {
    public final int variant;
    public final ExitSpacing state;

    public LabelContent(ExitSpacing exitSpacing, int variant) {
        this.variant = variant;
        this.state = exitSpacing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Y.m_2 p0 = (Y.m_2) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
                    // The label is tagged TEST_TAG_CVC_LABEL on k0.o_2.c; any lookup by this tag
                    // depends on the exact string.
                    t9.d_2.b(B0.c_2.Y(p0, this.state.label), androidx.compose.ui.platform.TestTagKt.testTag(k0.o_2.c, "TEST_TAG_CVC_LABEL"), false, p0, 48, 4);
                } else {
                    ((Y.q_2) p0).P();
                }
                return Unit.INSTANCE;
            }
            default: {
                Y.m_2 p0 = (Y.m_2) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
                    s1_2.h(this.state.detail, false, null, p0, 48, 4);
                } else {
                    ((Y.q_2) p0).P();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

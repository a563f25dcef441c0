/*
 * Stateless two-argument callback, shared as INSTANCE, that draws the stripe_ic_clear drawable
 * through g1_2.a or takes the composer's P() path instead; it always returns Unit.
 */
package app.cardwidget;

import Q.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearIconContent implements Function2 {
    public static final ClearIconContent INSTANCE = new ClearIconContent();
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the low two bits of changed equal 2 and C() is true, nothing is drawn.
        if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
            ((Y.q_2) composer).P();
        } else {
            g1_2.a(zg.IconPainterKt.painter(com.brainbehind.AlnoRio.R.drawable.stripe_ic_clear, composer, 0), null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}

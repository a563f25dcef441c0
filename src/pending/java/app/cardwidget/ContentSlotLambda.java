/*
 * Callback that captures a label id, a form field state and an enabled flag. On each invoke it
 * forwards them with the composer to PaymentSheetUi.PaymentMethodSection, passing the remaining
 * optional arguments as null or false. A changed mask whose low two bits are 2, with C() true,
 * takes the P() path instead and draws nothing.
 */
package app.cardwidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.ui.PaymentSheetUi;

import uf.FormFieldState;

public final class ContentSlotLambda implements Function2 {
    public final boolean enabled;
    public final FormFieldState state;
    public final int labelId;
    public ContentSlotLambda(final int labelId, final FormFieldState state, final boolean enabled) {
        this.enabled = enabled;
        this.state = state;
        this.labelId = labelId;
    }
    @Override
    public final Object invoke(final Object composerObj, final Object changedObj) {
        Y.m_2 composer = (Y.m_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        if ((changed & 3) == 2 && ((Y.q_2) composer).C()) {
            ((Y.q_2) composer).P();
        } else {
            int i2 = labelId;
            PaymentSheetUi.PaymentMethodSection(enabled, state, null, null, false, false, null, null, i2, composer, 64, 252);
        }
        return Unit.INSTANCE;
    }
}

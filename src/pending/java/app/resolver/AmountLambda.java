/*
 * Holds the arguments of one PaymentSheetComposables.SelectorTextWithIcon call, including a
 * nullable Integer cost and a defaults mask, and replays them when invoked as a Function2. The
 * first invoke argument is cast to Y.m_2 and passed through; the second is unboxed but its value
 * is not used.
 */
package app.resolver;

import paymentsheet.ui.PaymentSheetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountLambda implements Function2 {
    public final Integer cost;
    public final String label;
    public final long timestamp;
    public final k0.r_2 modifier;
    public final boolean enabled;
    public final boolean viewOnlyMode;
    public final int changed;
    public final int defaults;

    public AmountLambda(Integer cost, String label, long timestamp, k0.r_2 modifier, boolean enabled,
            boolean viewOnlyMode, int changed, int defaults) {
        this.cost = cost;
        this.label = label;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored changed is used, with bit 0 set, so 6 becomes 7 before Y.d_2.P; defaults
        // goes through unchanged as the last argument.
        int updatedChanged = Y.d_2.P(changed | 1);
        boolean viewOnlyMode = this.viewOnlyMode;
        int defaults = this.defaults;
        PaymentSheetComposables.SelectorTextWithIcon(this.cost, label, timestamp, modifier, enabled, viewOnlyMode,
                composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one ResolverUtils.actionText call and replays them when run as a
 * Function2. invoke casts its first argument to Y.m_2, discards the second, and passes the stored
 * values on with a changed word derived from the stored one.
 */
package app.resolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final String text;
    public final LabelState labelState;
    public final boolean enabled;
    public final boolean viewOnlyMode;
    public final Function0 onClick;
    public final int changed;

    public ActionLambda(String text, LabelState labelState, boolean enabled, boolean viewOnlyMode, Function0 onClick,
            int changed) {
        this.text = text;
        this.labelState = labelState;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before Y.d_2.P sees the value, so a stored changed of 4 is passed in
        // as 5.
        int updatedChanged = Y.d_2.P(changed | 1);
        ResolverUtils.actionText(text, labelState, enabled, viewOnlyMode, onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

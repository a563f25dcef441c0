/*
 * Replays one ResolverUtils.editableLabel call when invoked as a Function2 whose first argument is
 * a Y.m_2. The call gets the stored text, flags, modifier, LabelState, and edit and delete
 * callbacks. The stored changed has bit 0 set before Y.d_2.P derives the changed word, while
 * defaults is passed through untouched as the final argument.
 */
package app.resolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetContentLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean viewOnlyMode;
    public final k0.r_2 modifier;
    public final LabelState labelState;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int changed;
    public final int defaults;

    public PaymentSheetContentLambda(String text, boolean enabled, boolean viewOnlyMode, k0.r_2 modifier,
            LabelState labelState, Function0 onEdit, Function0 onDelete, int changed, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.viewOnlyMode = viewOnlyMode;
        this.modifier = modifier;
        this.labelState = labelState;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a changed of 16 becomes 17 here; the second invoke argument plays no part.
        int updatedChanged = Y.d_2.P(changed | 1);
        Function0 onDelete = this.onDelete;
        int defaults = this.defaults;
        ResolverUtils.editableLabel(this.text, enabled, viewOnlyMode, modifier, labelState, onEdit, onDelete, composer,
                updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

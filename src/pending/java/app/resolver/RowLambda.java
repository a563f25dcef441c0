/*
 * Captures the eleven data arguments of one SpendContent.spendWithRenderSpecContent call, plus two
 * changed words. It replays them when run as a Function2 with a Y.m_2 as its first argument,
 * ignoring the second argument's value.
 */
package app.resolver;

import app.spend.SpendContent;
import app.style.LabelStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final float amount;
    public final int count;
    public final String text;
    public final LabelStyle style;
    public final String secondaryText;
    public final boolean errorLabel;
    public final boolean selectable;
    public final boolean topBar;
    public final String label;
    public final k0.r_2 modifier;
    public final Function0 onClick;
    /**
     * changed and changed1 are separate words that the target call receives as its last two
     * arguments, each after passing through Y.d_2.P.
     */
    public final int changed;
    public final int changed1;

    public RowLambda(float amount, int count, String text, LabelStyle style, String secondaryText, boolean errorLabel,
            boolean selectable, boolean topBar, String label, k0.r_2 modifier, Function0 onClick, int changed,
            int changed1) {
        this.amount = amount;
        this.count = count;
        this.text = text;
        this.style = style;
        this.secondaryText = secondaryText;
        this.errorLabel = errorLabel;
        this.selectable = selectable;
        this.topBar = topBar;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 set: a changed of 0 is passed to Y.d_2.P as 1, while
        // changed1 goes in exactly as stored, so a changed1 of 0 stays 0.
        int updatedChanged = Y.d_2.P(changed | 1);
        int updatedChanged1 = Y.d_2.P(changed1);
        k0.r_2 modifier = this.modifier;
        Function0 onClick = this.onClick;
        SpendContent.spendWithRenderSpecContent(this.amount, count, text, style, secondaryText, errorLabel, selectable,
                topBar, label, modifier, onClick, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}

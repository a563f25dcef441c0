/*
 * Re-runs one of two row composables with the same captured modifier, painter, long value, label
 * and click handler. caseIndex 0 calls ExcursionUiKt.ImageLinkRow with the painter as a w0.b_2.
 * Any other index calls SharedHelpers.IconWithLabel and casts the painter to x0.K_2. For those
 * indices the stored painter must be an x0.K_2, or invoke throws ClassCastException.
 */
package app.invite;

import app.selmenix.ui.ExcursionUiKt;

import app.shared.SharedHelpers;

import k0.r_2;

import Y.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambdaTwo implements Function2 {
    public final int caseIndex;
    public final long value;
    public final r_2 modifier;
    public final w0.b_2 painter;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * caseIndex is the last parameter, after changedFlags.
     */
    public SwitchLambdaTwo(r_2 modifier, w0.b_2 painter, long value, String label, Function0 onClick, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.painter = painter;
        this.value = value;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.caseIndex) {
            case 0: {
                m_2 composer = (m_2) composerValue;
                ((Integer) changedValue).getClass();
                // Sets the lowest bit of changedFlags before Y.d_2.P, e.g. 8 becomes 9; the
                // composer and this value are the last two arguments.
                int updatedFlags = Y.d_2.P(this.changedFlags | 1);
                String activity = this.label;
                // The local named modifier holds onClick; this.modifier is the value passed first.
                Function0 modifier = this.onClick;
                ExcursionUiKt.ImageLinkRow(this.modifier, this.painter, value, activity, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = Y.d_2.P(this.changedFlags | 1);
                String activity = this.label;
                Function0 modifier = this.onClick;
                SharedHelpers.IconWithLabel(this.modifier, (x0.K_2) this.painter, value, activity, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Re-runs one of two composables with captured arguments, picked by which constructor built the
 * instance. The constructor taking two r_2 values sets caseIndex 0 and leads to
 * FilterItemKt.FilterItem. The one taking a Function3 sets caseIndex 1 and leads to
 * SharedHelpers.CardTextRow. payload is typed Object so it can hold either the second r_2 or the
 * Function3.
 */
package app.invite;

import app.selmenix.ui.FilterItemKt;

import app.shared.SharedHelpers;

import Y.m_2;

import k0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchComposeLambda implements Function2 {
    public final int caseIndex;
    /**
     * Only the constructors set caseIndex, so the cast in each branch of invoke matches the type
     * the corresponding constructor stored here.
     */
    public final Object payload;
    public final String titleText;
    public final r_2 modifierOrCallback;
    public final long durationMillis;
    /**
     * In both branches flagsA has its lowest bit set and passes through Y.d_2.P, while flagsB is
     * passed unchanged; e.g. flagsA 2 becomes 3 before P.
     */
    public final int flagsA;
    public final String bodyText;
    public final int flagsB;

    public SwitchComposeLambda(r_2 modifierOrCallback, r_2 payload, String titleText, String bodyText, long durationMillis, int flagsA, int flagsB) {
        this.caseIndex = 0;
        this.modifierOrCallback = modifierOrCallback;
        this.payload = payload;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.durationMillis = durationMillis;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public SwitchComposeLambda(r_2 modifierOrCallback, String titleText, String bodyText, long durationMillis, Function3 payload, int flagsA, int flagsB) {
        this.caseIndex = 1;
        this.modifierOrCallback = modifierOrCallback;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.durationMillis = durationMillis;
        this.payload = payload;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.caseIndex) {
            case 0: {
                // changedValue must be a non-null Integer; only the cast and getClass check it,
                // and its value is not used.
                m_2 composer = (m_2) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = Y.d_2.P(this.flagsA | 1);
                long durationMillis = this.durationMillis;
                int flagsB = this.flagsB;
                FilterItemKt.FilterItem(this.modifierOrCallback, (r_2) this.payload, this.titleText, this.bodyText, durationMillis, composer, updatedFlags, flagsB);
                return Unit.INSTANCE;
            }
            default: {
                m_2 composer = (m_2) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags = Y.d_2.P(this.flagsA | 1);
                Function3 content = (Function3) this.payload;
                int flagsB = this.flagsB;
                SharedHelpers.CardTextRow(this.modifierOrCallback, this.titleText, this.bodyText, this.durationMillis, content, composer, updatedFlags, flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Captures the arguments of one ButtonHelper.ValueButton call and repeats it whenever invoked with
 * a composer, passing modifier, firstValue, onClick and secondValue in that order.
 */
package app.invite;

import k0.r_2;

import app.shared.ButtonHelper;

import Y.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueLambda implements Function2 {
    public final long firstValue;
    public final int changedFlags;
    public final r_2 modifier;
    public final long secondValue;
    public final Function0 onClick;

    public ValueLambda(r_2 modifier, long firstValue, Function0 onClick, long secondValue, int changedFlags) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.onClick = onClick;
        this.secondValue = secondValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The second argument is cast to Integer and unboxed only as a check, throwing on null or
        // a non-Integer; its value is discarded.
        m_2 composer = (m_2) composerValue;
        ((Integer) changedValue).intValue();
        // Setting the lowest bit turns 0 into 1 and leaves 1 as 1 before Y.d_2.P.
        int updatedFlags = Y.d_2.P(this.changedFlags | 1);
        ButtonHelper.ValueButton(this.modifier, this.firstValue, this.onClick, this.secondValue, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures every argument of one SharedHelpers.CardItem call and repeats that call each time
 * invoke receives a composer. The constructor takes the MemberCard, elevation, modifier, enabled
 * flag, and click and long-click handlers. It also takes six one-argument callbacks, a finish
 * callback, content and footer lambdas and two flag words. They come in the same order CardItem
 * expects before the composer.
 */
package app.invite;

import app.card.model.MemberCard;

import app.shared.SharedHelpers;

import k0.r_2;

import Y.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DismissEvent implements Function2 {
    public final Function1 onActionTwo;
    public final float elevation;
    public final Function3 footer;
    public final Function1 onActionOne;
    public final r_2 modifier;
    public final boolean enabled;
    /**
     * Second flag word; passed through Y.d_2.P as is, without the extra bit added to the first.
     */
    public final int changedFlags2;
    public final Function2 content;
    public final Function0 onFinished;
    public final Function0 onClick;
    public final Function1 onActionThree;
    public final MemberCard card;
    public final Function0 onLongClick;
    /**
     * First flag word; invoke sets its lowest bit before passing it through Y.d_2.P, so 4 becomes
     * 5 while 5 stays 5.
     */
    public final int changedFlags;
    public final Function1 onActionFour;
    public final Function1 onActionSix;
    public final Function1 onActionFive;

    public DismissEvent(MemberCard card, float elevation, r_2 modifier, boolean enabled, Function0 onClick, Function0 onLongClick, Function1 onActionOne, Function1 onActionTwo, Function1 onActionThree, Function1 onActionFour, Function1 onActionFive, Function1 onActionSix, Function0 onFinished, Function2 content, Function3 footer, int changedFlags, int changedFlags2) {
        this.card = card;
        this.elevation = elevation;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onActionOne = onActionOne;
        this.onActionTwo = onActionTwo;
        this.onActionThree = onActionThree;
        this.onActionFour = onActionFour;
        this.onActionFive = onActionFive;
        this.onActionSix = onActionSix;
        this.onFinished = onFinished;
        this.content = content;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The second argument must be an Integer; the cast and getClass throw on any other type or
        // on null, and its value is otherwise not used.
        m_2 composer = (m_2) composerValue;
        ((Integer) changedValue).getClass();
        int updatedFlags = Y.d_2.P(this.changedFlags | 1);
        int value2 = Y.d_2.P(this.changedFlags2);
        // content and footer are read into locals and passed as the fourteenth and fifteenth
        // CardItem arguments, ahead of the composer and both flag words.
        Function2 onActionFour = this.content;
        Function3 onFinished = this.footer;
        SharedHelpers.CardItem(this.card, this.elevation, this.modifier, this.enabled, this.onClick, this.onLongClick, this.onActionOne, this.onActionTwo, this.onActionThree, this.onActionFour, this.onActionFive, this.onActionSix, this.onFinished, onActionFour, onFinished, composer, updatedFlags, value2);
        return Unit.INSTANCE;
    }
}

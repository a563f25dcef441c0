/*
 * Zero-argument action that forwards a captured MemberCard, or that card's pending invite, to a
 * one-argument callback. Indices 0, 1 and any value other than 2 pass the card itself. Index 2
 * passes target.pendingInvite, skips the callback when it is null and still returns Unit.
 */
package app.invite;

import app.card.model.MemberCard;

import app.card.model.PendingCardInvite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchAction implements Function0 {
    public final Function1 callback;
    public final int caseIndex;
    public final MemberCard target;

    /**
     * Parameters map to fields by type: the Function1 becomes callback, the MemberCard becomes
     * target and the int becomes caseIndex.
     */
    public SwitchAction(Function1 cameraHandler, MemberCard addCodeHandler, int callback) {
        this.caseIndex = callback;
        this.callback = cameraHandler;
        this.target = addCodeHandler;
    }

    /**
     * Fixes caseIndex to 2, the pending-invite branch.
     */
    public SwitchAction(MemberCard cameraHandler, Function1 addCodeHandler) {
        this.caseIndex = 2;
        this.target = cameraHandler;
        this.callback = addCodeHandler;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (this.caseIndex) {
            case 0:
                result = Unit.INSTANCE;
                this.callback.invoke(this.target);
                break;
            case 1:
                result = Unit.INSTANCE;
                this.callback.invoke(this.target);
                break;
            case 2:
                // A null target throws NullPointerException here; a card without an invite leaves
                // the callback uncalled.
                PendingCardInvite ComposablesGiftCard = this.target.pendingInvite;
                if (ComposablesGiftCard != null) {
                    this.callback.invoke(ComposablesGiftCard);
                }
                result = Unit.INSTANCE;
                break;
            default:
                result = Unit.INSTANCE;
                this.callback.invoke(this.target);
                break;
        }
        return result;
    }
}

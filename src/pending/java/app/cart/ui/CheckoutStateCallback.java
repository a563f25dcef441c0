/*
 * One-argument callback that turns a change on a cart item into an event for onUpdate and always
 * returns Unit. Each call reads the item from state afresh and builds a modified copy through
 * copy$default. The kind decides the item class, which copy argument the input replaces, and the
 * event type. Kinds 0 to 2 wrap the copy in UpdateItem, and kinds 3 to 5 use UpdateItemAction.
 * Kinds 3 and 5 switch to CheckPromoApplicableAction when the item has an applied code; that event
 * carries the unchanged item plus the Boolean.
 */
package app.cart.ui;

import app.cart2.CheckPromoApplicableAction;
import app.cart2.CheckoutEventBase;
import app.cart2.UpdateItemAction;
import app.items.BuyNewCard;
import app.items.ExtendCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

public final class CheckoutStateCallback implements Function1 {
    public final int kind;
    public final Function1 onUpdate;
    public final MutableState state;

    public CheckoutStateCallback(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onUpdate = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 2, 3 and the default branch expect a Boolean argument, while kinds 1 and 4
        // expect a Number. Any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The Boolean replaces the fourth copy argument of the BuyNewCard.
                this.onUpdate.invoke(new UpdateItem(BuyNewCard.copy$default((BuyNewCard) this.state.getValue(), null, null, null, ((Boolean) obj).booleanValue(), false, null, 119)));
                return Unit.INSTANCE;
            case 1:
                // Here the int value goes in as the second copy argument.
                this.onUpdate.invoke(new UpdateItem(BuyNewCard.copy$default((BuyNewCard) this.state.getValue(), null, ((Number) obj).intValue(), null, false, false, null, 121)));
                return Unit.INSTANCE;
            case 2:
                this.onUpdate.invoke(new UpdateItem(ExtendCard.copy$default((ExtendCard) this.state.getValue(), null, ((Boolean) obj).booleanValue(), null, 239)));
                return Unit.INSTANCE;
            case 3: {
                // Without an applied code the item is updated directly, otherwise the promo is checked first
                boolean selected = ((Boolean) obj).booleanValue();
                Function1 function1 = this.onUpdate;
                CheckoutEventBase event = ((BuyNewCard) this.state.getValue()).appliedCode == null
                        ? new UpdateItemAction(BuyNewCard.copy$default((BuyNewCard) this.state.getValue(), null, null, null, selected, false, null, 119))
                        : new CheckPromoApplicableAction((BuyNewCard) this.state.getValue(), selected);
                function1.invoke(event);
                return Unit.INSTANCE;
            }
            case 4:
                this.onUpdate.invoke(new UpdateItemAction(BuyNewCard.copy$default((BuyNewCard) this.state.getValue(), null, ((Number) obj).intValue(), null, false, false, null, 121)));
                return Unit.INSTANCE;
            default: {
                // Same choice as kind 3, for an ExtendCard, whose copy takes the Boolean as its
                // second argument.
                boolean withoutPrintedCard = ((Boolean) obj).booleanValue();
                Function1 function1 = this.onUpdate;
                CheckoutEventBase event = ((ExtendCard) this.state.getValue()).appliedCode == null
                        ? new UpdateItemAction(ExtendCard.copy$default((ExtendCard) this.state.getValue(), null, withoutPrintedCard, null, 239))
                        : new CheckPromoApplicableAction((ExtendCard) this.state.getValue(), withoutPrintedCard);
                function1.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}

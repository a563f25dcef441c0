/*
 * Zero-argument callback that reads the current item from state, sends a removal event for it to
 * onSelected and returns Unit. The kind picks both the event type and the item class. Kinds 0 and
 * 1 send RemoveCartItem for a BuyNewCard or an ExtendCard. Kinds 2 and 3 send RemoveCartItemAction
 * for the same two classes. Any other kind, negative ones included, sends RemoveCartItemAction for
 * a BuyGiftcardItem.
 */
package app.cart.ui;

import app.cart2.RemoveCartItemAction;
import app.items.BuyGiftcardItem;
import app.items.BuyNewCard;
import app.items.ExtendCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

public final class CheckoutListContent implements Function0 {
    public final Function1 onSelected;
    public final MutableState state;
    public final int kind;

    public CheckoutListContent(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state must hold the class named by the kind's cast, or a ClassCastException is
        // thrown before onSelected runs.
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(new RemoveCartItem((BuyNewCard) this.state.getValue()));
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(new RemoveCartItem((ExtendCard) this.state.getValue()));
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(new RemoveCartItemAction((BuyNewCard) this.state.getValue()));
                return Unit.INSTANCE;
            case 3:
                this.onSelected.invoke(new RemoveCartItemAction((ExtendCard) this.state.getValue()));
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(new RemoveCartItemAction((BuyGiftcardItem) this.state.getValue()));
                return Unit.INSTANCE;
        }
    }
}

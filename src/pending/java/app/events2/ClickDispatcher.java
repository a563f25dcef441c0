/*
 * Turns a CheckoutViewModel and a fixed index into a no-argument callback. Each invoke sends one
 * singleton event to the view model's handleEvent and returns Unit.
 */
package app.events2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements Function0 {

    public final CheckoutViewModel target;
    public final int index;

    public ClickDispatcher(CheckoutViewModel target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends LoginClicked; every other value, negatives included, sends
        // GuestCheckoutClicked.
        switch(this.index) {
            case 0: {
                LoginClicked handler = LoginClicked.INSTANCE;
                this.target.handleEvent(handler);
                return Unit.INSTANCE;
            }
            default: {
                GuestCheckoutClicked event = GuestCheckoutClicked.INSTANCE;
                this.target.handleEvent(event);
                return Unit.INSTANCE;
            }
        }
    }
}

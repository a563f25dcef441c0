/*
 * Zero-argument callback built from a kind and a receiver; each invoke hands onSelected one shared
 * value and returns Unit. Kinds 0 and 1 send this package's ConfirmEvent and DismissEvent. Kinds 3
 * and 4 send the promo dismiss and confirm events, and kinds 5 and 6 send purchase events. Kind 7
 * sends RegistrationCompleted, and any other kind, negative ones included, sends
 * RegistrationCancelled.
 */
package app.otp2;

import app.cart2.PromoSelectionConfirmed;
import app.cart2.PromoSelectionDismissed;
import app.purchase.detail.PurchaseDetailEvent;
import app.purchases.PurchasesEvent;
import app.registration.RegistrationCancelled;
import app.registration.RegistrationCompleted;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a fixed value, chosen by kind, to onSelected
public final class SelectionCallback implements Function0 {
    public final int kind;
    /**
     * Receives values of different types depending on the kind, including a plain Boolean for kind
     * 2, so the caller must pair each kind with a receiver that accepts that value.
     */
    public final Function1 onSelected;

    public SelectionCallback(int i, Function1 function1) {
        this.kind = i;
        this.onSelected = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.onSelected.invoke(PromoSelectionDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onSelected.invoke(PromoSelectionConfirmed.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onSelected.invoke(PurchaseDetailEvent.instance);
                return Unit.INSTANCE;
            case 6:
                this.onSelected.invoke(PurchasesEvent.instance);
                return Unit.INSTANCE;
            case 7:
                this.onSelected.invoke(RegistrationCompleted.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(RegistrationCancelled.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

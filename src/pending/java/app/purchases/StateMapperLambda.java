/*
 * A zero-argument action that, when invoked, passes something built from a CardFormState to
 * triggerAction. Variant 0 forwards the state itself. Any other variant chooses a purchases action
 * from the number of invoices the state holds.
 */
package app.purchases;

import java.util.Collection;

import app.card.model.CardFormState;
import app.card.model.Invoice;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateMapperLambda implements Function0 {
    /**
     * 0 selects forwarding the state; every other value selects invoice handling.
     */
    public final int variant;
    public final Function1 triggerAction;
    public final CardFormState state;

    public StateMapperLambda(int variant, Function1 triggerAction, CardFormState state) {
        this.variant = variant;
        this.triggerAction = triggerAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The state object itself is the argument here, not a PurchasesAction.
                triggerAction.invoke(this.state);
                return Unit.INSTANCE;
            }
            default: {
                CardFormState cardFormState = this.state;
                Invoice invoice;
                // a single invoice is downloaded directly, several are shown in a sheet
                PurchasesAction purchasesAction = ((Collection) cardFormState.invoices).size() == 1
                        ? new DownloadPurchaseReceipt(cardFormState, (invoice = (Invoice) CollectionsKt.firstOrNull(cardFormState.invoices)) != null ? invoice.cancellationId : null)
                        : new ShowInvoicesSheet(cardFormState);
                // With exactly one invoice, the receipt action gets that invoice's cancellationId,
                // or null if the element is null; with zero or two or more invoices, the sheet
                // action is sent.
                triggerAction.invoke(purchasesAction);
                return Unit.INSTANCE;
            }
        }
    }
}

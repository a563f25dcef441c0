/*
 * Function0 that acts on a Ue.PaymentHost according to kind. Kind 0 selects the US bank account
 * method code and returns Unit. Kinds 1 and 2 return the result of onPrimaryClick or
 * onSecondaryClick. Any other kind returns whether the current metadata's payment method is a
 * BankAccount.
 */
package app.cardwidget;

import Sd.BankAccount;
import Sd.PaymentMethodType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final int kind;
    public final Ue.PaymentHost source;

    public StateSupplier(final Ue.PaymentHost source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                source.selection.select(PaymentMethodType.USBankAccount.code);
                return Unit.INSTANCE;
            case 1:
                return source.onPrimaryClick();
            case 2:
                return source.onSecondaryClick();
            default:
                Pd.PaymentMethodMetadata metadata = (Pd.PaymentMethodMetadata) source.metadataFlow.getValue();
                // A null metadata value yields false, because null is never an instance of
                // BankAccount.
                Object method = metadata != null ? metadata.paymentMethod : null;
                return Boolean.valueOf(method instanceof BankAccount);
        }
    }
}

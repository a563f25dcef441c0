/*
 * Zero-argument callback that sends one fixed value to a stored event handler, chosen by the
 * variant number set at construction. Most variants send a singleton event object. Some send null
 * or a Boolean, one builds a new PaymentSelectionLinkOption, and one hands the handler to
 * ParserDslKt.a and returns that call's result. Every other branch returns Unit, and any number
 * outside 0 to 28 falls to the default.
 */
package account.ui;

import io.ktor.http.parsing.ParserDslKt;

import payment.PaymentSelectionGooglePayOption;
import payment.PaymentSelectionLinkOption;
import passcode.PasswordEvent;
import passcode.PinEvent;

import app.actions.ReportEvent;
import card.OpenDialogEvent;
import card.PrimaryDialogEvent;
import card.SecondaryDialogEvent;
import app.form.FilterEvent;
import app.linkstate.ExportEvent;
import app.linkstate.ImportEvent;
import app.mycards.SortEvent;
import grantcard.viewmodel.SearchEvent;
import paymentsheet.OpenProfileEvent;
import paymentsheet.WalletScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function0 {
    /**
     * Selects the switch branch in invoke; several values map to the same outcome, so the number
     * alone does not identify a distinct event.
     */
    public final int variant;
    public final Function1 onEvent;

    public EventDispatcher(int i, Function1 function1) {
        this.variant = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(BookSelectedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(BackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(AppComponent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(ViewState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // Sends the same event as case 0.
                this.onEvent.invoke(BookSelectedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(OpenDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(PrimaryDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(SecondaryDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // Cases 7 and 9 send the same event, as do cases 8 and 10.
                this.onEvent.invoke(PrimaryDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(SecondaryDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(WalletScreen.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(OpenProfileEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // The handler receives null here and in case 26, so it must accept a null
                // argument.
                this.onEvent.invoke(null);
                return Unit.INSTANCE;
            case 14:
                this.onEvent.invoke(FilterEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke(SortEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(SearchEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(PasswordEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(PinEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Cases 19 and 28 send TRUE, while cases 20 and 27 send FALSE.
                this.onEvent.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(ExportEvent.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.onEvent.invoke(ImportEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Unlike the singleton cases, each call creates a new option object, so repeated
                // invocations pass distinct instances.
                this.onEvent.invoke(new PaymentSelectionLinkOption(false, null, null, 7));
                return Unit.INSTANCE;
            case 24:
                this.onEvent.invoke(PaymentSelectionGooglePayOption.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                // The only branch whose return value comes from another call instead of
                // Unit.INSTANCE; the handler itself is not invoked directly here.
                return ParserDslKt.a(this.onEvent);
            case 26:
                this.onEvent.invoke(null);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Handles 29 and above as well as negative values, all of which send ReportEvent.
            default:
                this.onEvent.invoke(ReportEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

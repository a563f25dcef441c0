/*
 * Turns a consent checkbox tap into a form action when invoked. Kind 0 sends SetTermsConsent and
 * any other kind sends SetMarketingConsent, each carrying the opposite of the matching flag in the
 * RegisterCardScreenState given at construction. The callback receives the action, and Unit is
 * returned.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsentAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final RegisterCardScreenState state;

    public ConsentAction(int kind, Function1 onResult, RegisterCardScreenState state) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The new value is the negation of the current flag. For example, termsConsent
                // true gives SetTermsConsent(false). The flag is read from the state object held
                // since construction.
                SetTermsConsent setTermsConsent = new SetTermsConsent(!this.state.termsConsent);
                this.onResult.invoke(setTermsConsent);
                return Unit.INSTANCE;

            default:
                // Reached for every kind other than 0, such as 1 or -1. Each one toggles
                // marketingConsent the same way.
                SetMarketingConsent setMarketingConsent = new SetMarketingConsent(!this.state.marketingConsent);
                this.onResult.invoke(setMarketingConsent);
                return Unit.INSTANCE;
        }
    }
}

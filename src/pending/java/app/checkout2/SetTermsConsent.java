/*
 * A CheckoutAction holding one consent flag, fixed at construction. Equality and hashing use only
 * that flag. SetTermsConsent(false) therefore equals any other SetTermsConsent(false), but never a
 * SetMarketingConsent with the same value, because the instanceof check is class-specific.
 */
package app.checkout2;

import com.google.android.gms.internal.measurement.q1_2;

public final class SetTermsConsent extends CheckoutAction {
    public final boolean consent;

    public SetTermsConsent(boolean consent) {
        this.consent = consent;
    }

    public final boolean getConsent() {
        return consent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetTermsConsent)) {
            return false;
        }
        SetTermsConsent setTermsConsent = (SetTermsConsent) other;
        return consent == setTermsConsent.consent;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(consent);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("SetTermsConsent(consent="), consent, ")");
    }
}

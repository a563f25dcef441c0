/*
 * Form action that carries the requested terms consent value. ConsentAction builds it, for kind 0,
 * from the negated termsConsent. Equality and hash use only the boolean.
 */
package app.registration;

import com.google.android.gms.internal.measurement.q1_2;

public final class SetTermsConsent extends FormAction {
    public final boolean consent;

    public SetTermsConsent(boolean consent) {
        this.consent = consent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTermsConsent)) {
            return false;
        }
        SetTermsConsent setTermsConsent = (SetTermsConsent) obj;
        // Equality compares the consent value alone, so SetTermsConsent(false) never equals
        // SetTermsConsent(true).
        return this.consent == setTermsConsent.consent;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.consent);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("SetTermsConsent(consent="), this.consent, ")");
    }
}

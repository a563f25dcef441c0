/*
 * Form action that carries the requested marketing consent value. ConsentAction creates it with
 * the negation of the current marketingConsent. Equality and hash depend only on that boolean.
 */
package app.registration;

import com.google.android.gms.internal.measurement.q1_2;

public final class SetMarketingConsent extends FormAction {
    public final boolean consent;

    public SetMarketingConsent(boolean consent) {
        this.consent = consent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetMarketingConsent)) {
            return false;
        }
        SetMarketingConsent setMarketingConsent = (SetMarketingConsent) obj;
        // Two actions are equal exactly when their consent values match. For example, two
        // SetMarketingConsent(true) instances are equal.
        return this.consent == setMarketingConsent.consent;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.consent);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("SetMarketingConsent(consent="), this.consent, ")");
    }
}

/*
 * Holds three immutable flags: whether the card is pending, whether it is authorized and whether
 * sending is possible. Equality, hashing and the text form depend only on these flags, so two
 * instances with the same flags are interchangeable as values.
 */
package app.card.model;

import com.google.android.gms.internal.measurement.q1_2;

import kotlin.text.g_2;

public final class EditCardAuthStatus {
    public final boolean isAuthorized;
    public final boolean isPending;
    public final boolean sendPossible;

    /**
     * The parameters come in the order isPending, isAuthorized, sendPossible, which differs from
     * the order the fields are declared in, so callers must follow this signature.
     */
    public EditCardAuthStatus(boolean isPending, boolean isAuthorized, boolean sendPossible) {
        this.isPending = isPending;
        this.isAuthorized = isAuthorized;
        this.sendPossible = sendPossible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditCardAuthStatus)) {
            return false;
        }
        EditCardAuthStatus editCardAuthStatus = (EditCardAuthStatus) obj;
        // The flags are compared one at a time, and the first mismatch returns false; the result
        // is true only when all three are equal.
        if (this.isPending != editCardAuthStatus.isPending) {
            return false;
        }
        if (this.isAuthorized != editCardAuthStatus.isAuthorized) {
            return false;
        }
        if (this.sendPossible != editCardAuthStatus.sendPossible) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the same three flags that equals compares, so equal objects hash
        // alike.
        return g_2.e(Boolean.hashCode(this.isPending) * 31, 31, this.isAuthorized) + Boolean.hashCode(this.sendPossible);
    }

    @Override
    public String toString() {
        return q1_2.o(new StringBuilder("EditCardAuthStatus(isPending=").append(this.isPending).append(", isAuthorized=").append(this.isAuthorized)
                .append(", sendPossible="), this.sendPossible, ")");
    }
}

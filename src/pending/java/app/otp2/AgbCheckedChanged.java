/*
 * LoginEvent carrying the checked flag, compared by value, so two events with the same flag are
 * equal and hash alike.
 */
package app.otp2;

import com.google.android.gms.internal.measurement.q1_2;

public final class AgbCheckedChanged extends LoginEvent {
    public final boolean checked;

    public AgbCheckedChanged(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal.
        if (!(obj instanceof AgbCheckedChanged)) {
            return false;
        }
        AgbCheckedChanged other = (AgbCheckedChanged) obj;
        return this.checked == other.checked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        // The text starts with an On prefix that the class name does not have.
        return q1_2.o(new StringBuilder("OnAgbCheckedChanged(checked="), this.checked, ")");
    }
}

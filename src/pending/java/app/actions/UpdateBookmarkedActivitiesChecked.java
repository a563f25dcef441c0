/*
 * Immutable FilterAction carrying one boolean. Two instances are equal exactly when their checked
 * flags match.
 */
package app.actions;

import com.google.android.gms.internal.measurement.q1_2;

public final class UpdateBookmarkedActivitiesChecked extends FilterAction {
    public final boolean checked;

    public UpdateBookmarkedActivitiesChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateBookmarkedActivitiesChecked)) {
            return false;
        }
        // Compares only checked, so new UpdateBookmarkedActivitiesChecked(true) equals any other
        // instance built with true.
        return this.checked == ((UpdateBookmarkedActivitiesChecked) other).checked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives matching hashes for equal flags, keeping equals and hashCode
        // consistent.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("UpdateBookmarkedActivitiesChecked(checked="), this.checked, ")");
    }
}

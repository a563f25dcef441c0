/*
 * Immutable FilterAction wrapping one boolean. Equality and hashing depend only on that flag, so
 * instances built with the same value are interchangeable.
 */
package app.actions;

import com.google.android.gms.internal.measurement.q1_2;

public final class UpdateNotVisitedActivitiesChecked extends FilterAction {
    public final boolean checked;

    public UpdateNotVisitedActivitiesChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateNotVisitedActivitiesChecked)) {
            return false;
        }
        // Two instances built with false compare equal even when they are distinct objects.
        return this.checked == ((UpdateNotVisitedActivitiesChecked) other).checked;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes, as hash-based collections require.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("UpdateNotVisitedActivitiesChecked(checked="), this.checked, ")");
    }
}

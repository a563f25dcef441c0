/*
 * Form action that carries one boolean selection flag and has value equality. Instances are equal
 * exactly when the flags match, and the hash follows Boolean.hashCode, so equal instances share a
 * hash.
 */
package app.registration;

import com.google.android.gms.internal.measurement.q1_2;

public final class SelfAssignmentChanged extends FormAction {
    public final boolean selected;

    public SelfAssignmentChanged(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelfAssignmentChanged)) {
            return false;
        }
        SelfAssignmentChanged selfAssignmentChanged = (SelfAssignmentChanged) obj;
        return this.selected == selfAssignmentChanged.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // The prefix reads OnSelfAssignmentChanged, not the class name. It is handed with the flag
        // and a closing parenthesis to q1_2.o.
        return q1_2.o(new StringBuilder("OnSelfAssignmentChanged(selected="), this.selected, ")");
    }
}

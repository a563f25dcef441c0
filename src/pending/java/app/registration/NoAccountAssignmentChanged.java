/*
 * Form action that carries a single boolean selection flag and has value equality. Two instances
 * are equal exactly when their selected flags match. The hash comes from Boolean.hashCode, so
 * equal instances hash alike.
 */
package app.registration;

import com.google.android.gms.internal.measurement.q1_2;

public final class NoAccountAssignmentChanged extends FormAction {
    public final boolean selected;

    public NoAccountAssignmentChanged(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoAccountAssignmentChanged)) {
            return false;
        }
        NoAccountAssignmentChanged noAccountAssignmentChanged = (NoAccountAssignmentChanged) obj;
        return this.selected == noAccountAssignmentChanged.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // The prefix text reads OnNoAccountAssignmentChanged, with an On the class name lacks. It
        // is passed with the flag and a closing parenthesis to q1_2.o.
        return q1_2.o(new StringBuilder("OnNoAccountAssignmentChanged(selected="), this.selected, ")");
    }
}

/*
 * Shared ToggleEdit object, exposed as INSTANCE, whose equality rests on type alone. Any
 * ToggleEdit equals any other, all of them share one fixed hash code, and the string form is its
 * name.
 */
package app.resolver;

import paymentsheet.ui.PaymentSheetComposables;

public final class ToggleEdit extends PaymentSheetComposables {
    public static final ToggleEdit INSTANCE = new ToggleEdit();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleEdit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2007142043;
    }

    @Override
    public final String toString() {
        return "ToggleEdit";
    }
}

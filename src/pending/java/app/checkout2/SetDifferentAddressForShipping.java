/*
 * A CheckoutAction that carries one differentShipping flag, fixed at construction. Equality
 * compares only that flag and hashCode hashes only it. As a result, two instances built with the
 * same boolean are interchangeable as keys or in comparisons.
 */
package app.checkout2;

import com.google.android.gms.internal.measurement.q1_2;

public final class SetDifferentAddressForShipping extends CheckoutAction {
    public final boolean differentShipping;

    public SetDifferentAddressForShipping(boolean differentShipping) {
        this.differentShipping = differentShipping;
    }

    public final boolean getDifferentShipping() {
        return differentShipping;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and any other action type
        // is never equal either.
        if (!(other instanceof SetDifferentAddressForShipping)) {
            return false;
        }
        SetDifferentAddressForShipping setDifferentAddressForShipping = (SetDifferentAddressForShipping) other;
        return differentShipping == setDifferentAddressForShipping.differentShipping;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(differentShipping);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("SetDifferentAddressForShipping(differentShipping="), differentShipping, ")");
    }
}

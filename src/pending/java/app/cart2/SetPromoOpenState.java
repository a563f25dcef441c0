/*
 * Checkout event that carries one open flag and uses value equality. Two instances are equal
 * exactly when their flags match, and the hash comes from the flag alone.
 */
package app.cart2;

import com.google.android.gms.internal.measurement.q1_2;

public final class SetPromoOpenState extends CheckoutEventBase {
    public final boolean open;

    public SetPromoOpenState(final boolean open) {
        this.open = open;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetPromoOpenState)) {
            return false;
        }
        final SetPromoOpenState state = (SetPromoOpenState) other;
        return this.open == state.open;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.open);
    }

    @Override
    public final String toString() {
        // The text is assembled by q1_2.o from a builder seeded with the class prefix, then the
        // flag, then a closing parenthesis.
        return q1_2.o(new StringBuilder("SetPromoOpenState(open="), this.open, ")");
    }
}

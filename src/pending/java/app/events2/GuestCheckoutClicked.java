/*
 * A stateless checkout event used through INSTANCE. equals accepts any GuestCheckoutClicked and
 * hashCode is a constant, so separate instances behave as one in sets and maps.
 */
package app.events2;

import events.CheckoutEvent;

public final class GuestCheckoutClicked extends CheckoutEvent {
    public static final GuestCheckoutClicked INSTANCE = new GuestCheckoutClicked();

    @Override
    public final boolean equals(Object otherOne) {
        if (this == otherOne) {
            return true;
        } else {
            return !(otherOne instanceof GuestCheckoutClicked) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating every instance as equal.
        return -1311827169;
    }

    @Override
    public final String toString() {
        return "GuestCheckoutClicked";
    }
}

/*
 * Singleton checkout event with no data. equals accepts any TrackViewCart, and the fixed hashCode
 * keeps that consistent for extra instances.
 */
package app.cart2;

public final class TrackViewCart extends CheckoutEventBase {
    public static final TrackViewCart INSTANCE = new TrackViewCart();

    @Override
    public final boolean equals(final Object other) {
        return this == other ? true : other instanceof TrackViewCart;
    }

    @Override
    public final int hashCode() {
        return -63904620;
    }

    @Override
    public final String toString() {
        return "TrackViewCart";
    }
}

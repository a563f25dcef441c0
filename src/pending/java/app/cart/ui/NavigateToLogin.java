/*
 * Checkout event carrying one flag, forCheckout, with value equality: two instances are equal
 * exactly when their flags match.
 */
package app.cart.ui;

import com.google.android.gms.internal.measurement.q1_2;

public final class NavigateToLogin extends CheckoutEvent {
    public final boolean forCheckout;

    public NavigateToLogin(boolean forCheckout) {
        this.forCheckout = forCheckout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToLogin) && this.forCheckout == ((NavigateToLogin) obj).forCheckout;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives equal flags equal hashes: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.forCheckout);
    }

    @Override
    public final String toString() {
        return q1_2.o(new StringBuilder("NavigateToLogin(forCheckout="), this.forCheckout, ")");
    }
}

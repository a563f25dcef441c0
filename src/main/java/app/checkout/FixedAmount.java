/*
 * Immutable value holding one double amount, with equality and hashing based on that amount alone.
 */
package app.checkout;

import androidx.annotation.NonNull;

public final class FixedAmount {

    public final double amount;

    public FixedAmount(double amount) {
        this.amount = amount;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Fixed(value=" + amount + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedAmount)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches how
        // Double.hashCode hashes them.
        return Double.compare(amount, ((FixedAmount)other).amount) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(amount);
    }
}

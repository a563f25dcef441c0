/*
 * Stateless singleton event with value semantics: any two instances compare equal and share one
 * constant hash.
 */
package app.cart.ui;

public final class CheckCardNumberClicked extends CheckoutActionEvent {
    public static final CheckCardNumberClicked INSTANCE = new CheckCardNumberClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CheckCardNumberClicked;
    }

    @Override
    public final int hashCode() {
        // The constant hash keeps equal instances hashing alike.
        return -1967895335;
    }

    @Override
    public final String toString() {
        return "OnCheckCardNumberClicked";
    }
}

/*
 * A stateless checkout event reached through INSTANCE. Any LoginClicked equals any other, and the
 * hash is fixed, so every copy acts as the same key.
 */
package app.events2;

import events.CheckoutEvent;

public final class LoginClicked extends CheckoutEvent {
    public static final LoginClicked INSTANCE = new LoginClicked();

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        } else {
            return !(otherObject instanceof LoginClicked) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -1226853740;
    }

    @Override
    public final String toString() {
        return "LoginClicked";
    }
}

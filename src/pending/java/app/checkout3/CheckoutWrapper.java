/*
 * Holds one CoreComponent, fixed at construction and exposed as a public final field.
 */
package app.checkout3;

import app.core.CoreComponent;

public final class CheckoutWrapper {

    public final CoreComponent wrapped;

    public CheckoutWrapper(CoreComponent wrapped) {
        this.wrapped = wrapped;
    }
}

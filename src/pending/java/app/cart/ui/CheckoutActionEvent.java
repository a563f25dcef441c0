/*
 * Abstract CartScreenEvent subtype with no members; CheckCardNumberClicked extends it.
 */
package app.cart.ui;

public abstract class CheckoutActionEvent extends CartScreenEvent {
}

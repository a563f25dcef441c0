/*
 * Root type of checkout events; NavigateToLogin below extends it directly.
 */
package app.cart.ui;

public abstract class CheckoutEvent {
}

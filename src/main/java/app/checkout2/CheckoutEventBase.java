/*
 * Empty abstract base type with no fields, methods or behaviour.
 */
package app.checkout2;

public abstract class CheckoutEventBase {}

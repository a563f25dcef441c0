/*
 * Holds one mutable CheckoutFormValidationRules field, which is null until assigned elsewhere.
 */
package app.checkout2;

public final class CheckoutStateHolder {
    public CheckoutFormValidationRules validationRules;
}

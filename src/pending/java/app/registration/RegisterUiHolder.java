/*
 * Mutable holder for one RegisterCardFormValidationRules value, which stays null until assigned.
 */
package app.registration;

public final class RegisterUiHolder {

    public RegisterCardFormValidationRules state;
}

/*
 * Groups one ValidationRule for each registration form field, sixteen in all, so all field rules
 * travel together as a single value.
 */
package app.registration

import v3.ValidationRule

/**
 * As a data class it gets value equality, copy and componentN for free, so two rule sets with
 * equal rules compare equal.
 */
data class RegisterCardFormValidationRules(
    val ageGroup: ValidationRule,
    val salutation: ValidationRule,
    val firstname: ValidationRule,
    val lastname: ValidationRule,
    val email: ValidationRule,
    val birthday: ValidationRule,
    val addressLine1: ValidationRule,
    val addressLine2: ValidationRule,
    val addressLine3: ValidationRule,
    val zipCode: ValidationRule,
    val city: ValidationRule,
    val country: ValidationRule,
    val profilePicBase64: ValidationRule,
    val accountAssignment: ValidationRule,
    val termsConsent: ValidationRule,
    val marketingConsent: ValidationRule
)

/*
 * Pairs one ValidationRule with each field of EditCardDataForm. The nullable third address line
 * and picture still get a rule.
 */
package app.card.ui2

import validation.ValidationRule

data class EditCardDataFormValidationRules(
    val addressLine1: ValidationRule,
    val addressLine2: ValidationRule,
    val addressLine3: ValidationRule,
    val zipCode: ValidationRule,
    val city: ValidationRule,
    val country: ValidationRule,
    val profilePicBase64: ValidationRule,
    val marketingConsent: ValidationRule
)

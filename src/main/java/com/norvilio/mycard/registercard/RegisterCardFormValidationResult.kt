/*
 * Collects one validation result for each registration-form field and answers whether the form as
 * a whole failed; callers build it with every field's result, then read allResults or call
 * containsAnyError.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.FieldValidationResult

data class RegisterCardFormValidationResult(
    val ageGroup: FieldValidationResult<RegisterCardFormFieldId>,
    val salutation: FieldValidationResult<RegisterCardFormFieldId>,
    val firstname: FieldValidationResult<RegisterCardFormFieldId>,
    val lastname: FieldValidationResult<RegisterCardFormFieldId>,
    val email: FieldValidationResult<RegisterCardFormFieldId>,
    val birthday: FieldValidationResult<RegisterCardFormFieldId>,
    val addressLine1: FieldValidationResult<RegisterCardFormFieldId>,
    val addressLine2: FieldValidationResult<RegisterCardFormFieldId>,
    val addressLine3: FieldValidationResult<RegisterCardFormFieldId>,
    val zipCode: FieldValidationResult<RegisterCardFormFieldId>,
    val city: FieldValidationResult<RegisterCardFormFieldId>,
    val country: FieldValidationResult<RegisterCardFormFieldId>,
    val profilePicBase64: FieldValidationResult<RegisterCardFormFieldId>,
    val accountAssignment: FieldValidationResult<RegisterCardFormFieldId>,
    val termsConsent: FieldValidationResult<RegisterCardFormFieldId>,
    val marketingConsent: FieldValidationResult<RegisterCardFormFieldId>,
) {
    /**
     * Rebuilt as a new list on every read, in constructor order; a field added to the constructor
     * but not listed here is ignored by containsAnyError.
     */
    val allResults: List<FieldValidationResult<RegisterCardFormFieldId>>
        get() = listOf(
            ageGroup,
            salutation,
            firstname,
            lastname,
            email,
            birthday,
            addressLine1,
            addressLine2,
            addressLine3,
            zipCode,
            city,
            country,
            profilePicBase64,
            accountAssignment,
            termsConsent,
            marketingConsent
        )

    /**
     * Returns true once any field is a FieldValidationResult.Error, so an Error on email alone
     * makes it true; any other result type counts as no error.
     */
    fun containsAnyError() = allResults.any { it is FieldValidationResult.Error }
}

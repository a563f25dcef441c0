/*
 * Holds one validation result for each edit-card field. getAllResults gathers them into a list,
 * and containsAnyError checks that list for any failure.
 */
package com.norvilio.mycard.editcarddata

import com.peldelio.form.validation.FieldValidationResult

data class EditCardDataFormValidationResult(
    val addressLine1: FieldValidationResult<EditCardDataFormFieldId>,
    val addressLine2: FieldValidationResult<EditCardDataFormFieldId>,
    val addressLine3: FieldValidationResult<EditCardDataFormFieldId>,
    val zipCode: FieldValidationResult<EditCardDataFormFieldId>,
    val city: FieldValidationResult<EditCardDataFormFieldId>,
    val country: FieldValidationResult<EditCardDataFormFieldId>,
    val profilePicBase64: FieldValidationResult<EditCardDataFormFieldId>,
    val marketingConsent: FieldValidationResult<EditCardDataFormFieldId>
) {
    /**
     * The list follows constructor order. A new field must also be added here, or containsAnyError
     * will never see its result.
     */
    fun getAllResults(): List<FieldValidationResult<EditCardDataFormFieldId>> {
        return listOf(addressLine1, addressLine2, addressLine3, zipCode, city, country, profilePicBase64, marketingConsent)
    }

    fun containsAnyError(): Boolean {
        // True if at least one result is an Error. Other result kinds count as passing.
        return getAllResults().any { it is FieldValidationResult.Error }
    }
}

/*
 * Groups one validation rule per field of the edit-card form. Each rule is typed by that field's
 * value (String, CountryData or Boolean) and by the whole EditCardDataForm.
 */
package com.norvilio.mycard.editcarddata

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.NoRule
import com.norvilio.countrypicker.data.CountryData

/**
 * Every rule defaults to NoRule, so callers pass or copy() in only the rules for fields that need
 * checking.
 */
data class EditCardDataFormValidationRules(
    val addressLine1: ValidationRule<String, EditCardDataForm> = NoRule(),
    val addressLine2: ValidationRule<String, EditCardDataForm> = NoRule(),
    val addressLine3: ValidationRule<String, EditCardDataForm> = NoRule(),
    val zipCode: ValidationRule<String, EditCardDataForm> = NoRule(),
    val city: ValidationRule<String, EditCardDataForm> = NoRule(),
    val country: ValidationRule<CountryData, EditCardDataForm> = NoRule(),
    val profilePicBase64: ValidationRule<String, EditCardDataForm> = NoRule(),
    val marketingConsent: ValidationRule<Boolean, EditCardDataForm> = NoRule()
)

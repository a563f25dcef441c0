/*
 * Keeps the edit-card form values in a state flow. Callers observe them through values and change
 * them through the update helpers, each of which copies the current form with one field replaced.
 * validate() takes the current values and the rules given at construction and checks each field.
 * It passes the whole form so a rule can look at other fields, then tags every outcome with its
 * EditCardDataFormFieldId.
 */
package com.norvilio.mycard.editcarddata

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.toFieldValidationResult
import com.norvilio.countrypicker.data.CountryData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EditCardDataFormForm(
    initialValues: EditCardDataForm,
    rules: EditCardDataFormValidationRules
) {
    private val valuesInternal = MutableStateFlow(initialValues)
    val values = valuesInternal.asStateFlow()

    /**
     * This flow is wrapped once and only read, so the rules stay the ones passed to the
     * constructor for the life of this form.
     */
    private val rules: StateFlow<EditCardDataFormValidationRules> = MutableStateFlow(rules)

    /**
     * MutableStateFlow.update may run the block again if another thread changed the value
     * meanwhile, so the block should only build a new form from its argument.
     */
    fun update(block: (EditCardDataForm) -> EditCardDataForm) {
        valuesInternal.update(block)
    }

    /**
     * Each updater replaces one field and keeps the rest; the two nullable updaters accept null to
     * clear their value.
     */
    fun updateAddressLine1(newValue: String) = update {
        it.copy(addressLine1 = newValue)
    }

    fun updateAddressLine2(newValue: String) = update {
        it.copy(addressLine2 = newValue)
    }

    fun updateAddressLine3(newValue: String?) = update {
        it.copy(addressLine3 = newValue)
    }

    fun updateZipCode(newValue: String) = update {
        it.copy(zipCode = newValue)
    }

    fun updateCity(newValue: String) = update {
        it.copy(city = newValue)
    }

    fun updateCountry(newValue: CountryData) = update {
        it.copy(country = newValue)
    }

    fun updateProfilePicBase64(newValue: String?) = update {
        it.copy(profilePicBase64 = newValue)
    }

    fun updateMarketingConsent(newValue: Boolean) = update {
        it.copy(marketingConsent = newValue)
    }

    /**
     * Rules and values are read once at the start, so every field is checked against the same
     * snapshot even if an update lands during validation. The form is passed as the second
     * argument so a rule can compare fields.
     */
    fun validate(): EditCardDataFormValidationResult {
        val rules = rules.value
        val form = values.value

        return EditCardDataFormValidationResult(
            addressLine1 = rules.addressLine1.validate(form.addressLine1, form).toFieldValidationResult(
                EditCardDataFormFieldId.addressLine1
            ),
            addressLine2 = rules.addressLine2.validate(form.addressLine2, form).toFieldValidationResult(
                EditCardDataFormFieldId.addressLine2
            ),
            addressLine3 = rules.addressLine3.orNull().validate(form.addressLine3, form).toFieldValidationResult(
                EditCardDataFormFieldId.addressLine3
            ),
            zipCode = rules.zipCode.validate(form.zipCode, form).toFieldValidationResult(
                EditCardDataFormFieldId.zipCode
            ),
            city = rules.city.validate(form.city, form).toFieldValidationResult(
                EditCardDataFormFieldId.city
            ),
            country = rules.country.validate(form.country, form).toFieldValidationResult(
                EditCardDataFormFieldId.country
            ),
            profilePicBase64 = rules.profilePicBase64.orNull().validate(form.profilePicBase64, form).toFieldValidationResult(
                EditCardDataFormFieldId.profilePicBase64
            ),
            marketingConsent = rules.marketingConsent.validate(form.marketingConsent, form).toFieldValidationResult(
                EditCardDataFormFieldId.marketingConsent
            ),
        )
    }

    // The nullable fields (third address line, picture) go to their rule as they are: optional
    // rules pass null, NoRule passes anything.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ValidationRule<T, EditCardDataForm>.orNull() = this as ValidationRule<T?, EditCardDataForm>
}

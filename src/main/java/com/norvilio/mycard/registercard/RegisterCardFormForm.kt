/*
 * Holds one registration form's current values in a state flow and checks them against per-field
 * rules. Callers change values through `update` or the per-field setters, and each setter builds a
 * copy of the `RegisterCardForm` with one field replaced. `validate` takes one snapshot of the
 * values, runs each field's rule with that field's value and the whole form, and tags each outcome
 * with its field id. The results are gathered into a single `RegisterCardFormValidationResult`.
 * The rules are given once at construction, and nothing in the class replaces them later.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.toFieldValidationResult
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.joda.time.LocalDate

/**
 * `initialValues` is the first value the flow emits, so collectors of `values` see it before any
 * setter has run.
 */
class RegisterCardFormForm(
    initialValues: RegisterCardForm,
    rules: RegisterCardFormValidationRules,
) {
    /**
     * Only this class writes the mutable flow; `values` is a read-only view of it, so outside code
     * must change fields through `update` or the setters.
     */
    private val valuesInternal = MutableStateFlow(initialValues)
    val values = valuesInternal.asStateFlow()

    /**
     * The rules sit in a state flow but are only ever read through `.value`, so `validate` always
     * uses the set passed to the constructor.
     */
    private val rules: StateFlow<RegisterCardFormValidationRules> = MutableStateFlow(rules)

    /**
     * `MutableStateFlow.update` applies `block` in a compare-and-set loop and reruns it if another
     * thread changed the value first. So `block` may run more than once and should only compute a
     * new form from the one it is given.
     */
    fun update(block: (RegisterCardForm) -> RegisterCardForm) {
        valuesInternal.update { block(it) }
    }

    /**
     * Each setter swaps one field through the data-class `copy`. A state flow does not emit a
     * value equal to the current one, so setting a field to the value it already holds notifies no
     * collector.
     */
    fun updateAgeGroup(newValue: AgeGroup) = update { it.copy(ageGroup = newValue) }

    fun updateSalutation(newValue: Salutation?) = update { it.copy(salutation = newValue) }

    fun updateFirstname(newValue: String) = update { it.copy(firstname = newValue) }

    fun updateLastname(newValue: String) = update { it.copy(lastname = newValue) }

    fun updateEmail(newValue: String) = update { it.copy(email = newValue) }

    fun updateBirthday(newValue: LocalDate?) = update { it.copy(birthday = newValue) }

    fun updateAddressLine1(newValue: String) = update { it.copy(addressLine1 = newValue) }

    fun updateAddressLine2(newValue: String) = update { it.copy(addressLine2 = newValue) }

    /**
     * The nullable setters accept null, which clears an optional field such as the third address
     * line.
     */
    fun updateAddressLine3(newValue: String?) = update { it.copy(addressLine3 = newValue) }

    fun updateZipCode(newValue: String) = update { it.copy(zipCode = newValue) }

    fun updateCity(newValue: String) = update { it.copy(city = newValue) }

    fun updateCountry(newValue: CountryData) = update { it.copy(country = newValue) }

    fun updateProfilePicBase64(newValue: String?) =
        update { it.copy(profilePicBase64 = newValue) }

    fun updateAccountAssignment(newValue: AccountAssignmentState?) =
        update { it.copy(accountAssignment = newValue) }

    fun updateTermsConsent(newValue: Boolean) = update { it.copy(termsConsent = newValue) }

    fun updateMarketingConsent(newValue: Boolean) = update { it.copy(marketingConsent = newValue) }

    /**
     * All sixteen rules run on every call, and none stops the others, so one result carries the
     * outcome for every field at once. Calling this does not change `values`.
     */
    fun validate(): RegisterCardFormValidationResult {
        // Positional destructuring binds by component order, not by name. If properties in
        // `RegisterCardFormValidationRules` are reordered, rules of the same type would be
        // silently swapped, for example `firstnameRule` receiving the lastname rule.
        val (
            ageGroupRule,
            salutationRule,
            firstnameRule,
            lastnameRule,
            emailRule,
            birthdayRule,
            addressLine1Rule,
            addressLine2Rule,
            addressLine3Rule,
            zipCodeRule,
            cityRule,
            countryRule,
            profilePicBase64Rule,
            accountAssignmentRule,
            termsConsentRule,
            marketingConsentRule,
        ) = rules.value

        // One snapshot is read here, so every rule sees the same form even if `update` runs on
        // another thread during validation.
        val form = values.value
        // This also depends on `RegisterCardForm` declaring its components in this exact order,
        // matched one to one with the rules above.
        val (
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
            marketingConsent,
        ) = form

        // Each rule gets the whole form as its second argument, so a rule can check one field
        // against another. `toFieldValidationResult` then labels each outcome with its
        // `RegisterCardFormFieldId`, so errors can be mapped back to their fields.
        return RegisterCardFormValidationResult(
            ageGroup = ageGroupRule.validate(
                ageGroup,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.ageGroup
            ),
            salutation = salutationRule.orNull().validate(
                salutation,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.salutation
            ),
            firstname = firstnameRule.validate(
                firstname,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.firstname
            ),
            lastname = lastnameRule.validate(
                lastname,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.lastname
            ),
            email = emailRule.validate(
                email,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.email
            ),
            birthday = birthdayRule.orNull().validate(
                birthday,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.birthday
            ),
            addressLine1 = addressLine1Rule.validate(
                addressLine1,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.addressLine1
            ),
            addressLine2 = addressLine2Rule.validate(
                addressLine2,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.addressLine2
            ),
            addressLine3 = addressLine3Rule.orNull().validate(
                addressLine3,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.addressLine3
            ),
            zipCode = zipCodeRule.validate(
                zipCode,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.zipCode
            ),
            city = cityRule.validate(
                city,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.city
            ),
            country = countryRule.validate(
                country,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.country
            ),
            profilePicBase64 = profilePicBase64Rule.orNull().validate(
                profilePicBase64,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.profilePicBase64
            ),
            accountAssignment = accountAssignmentRule.orNull().validate(
                accountAssignment,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.accountAssignment
            ),
            termsConsent = termsConsentRule.validate(
                termsConsent,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.termsConsent
            ),
            marketingConsent = marketingConsentRule.validate(
                marketingConsent,
                form
            ).toFieldValidationResult(
                RegisterCardFormFieldId.marketingConsent
            ),
        )
    }

    // Nullable fields (salutation, birthday, third address line, picture, assignment) go to their
    // rule as they are: optional rules pass null, NoRule passes anything.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ValidationRule<T, RegisterCardForm>.orNull() = this as ValidationRule<T?, RegisterCardForm>
}

/*
 * Pairs one snapshot of the checkout form with its validation rules and runs every rule in one
 * pass. The view model keeps a single form and, on each submit, calls copy with fresh data, so the
 * rules are reused and never rebuilt. validate returns a CheckoutFormValidationResult with one
 * FieldValidationResult per field, each tagged with that field's CheckoutFormFieldId. The class
 * keeps no mutable state, so a result reflects only the data it was copied with.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.toFieldValidationResult

/**
 * The checkout form data with its rules (built by makeForm). validate() checks every field of data
 * against its rule, with the whole form as the rules' context.
 */
class CheckoutFormForm internal constructor(
    val data: CheckoutForm,
    internal val rules: CheckoutFormValidationRules,
) {
    /**
     * Keeps the same rules object and swaps only the data; this is how a new snapshot gets checked
     * without building the rules again.
     */
    fun copy(data: CheckoutForm): CheckoutFormForm = CheckoutFormForm(data, rules)

    /**
     * with(data) makes each field name resolve to the snapshot's value. There is no branching on
     * customer type or on the shipping switch, and every field is checked on every call. Any
     * dependence on those values must therefore live in the rules, which receive the whole form.
     */
    fun validate(): CheckoutFormValidationResult = with(data) {
        // Each field is paired with its own id so that a failing result can later be traced back
        // to its field, for scrolling or for its message. A new field needs a rule, an id and an
        // entry here; without the entry it is never validated.
        CheckoutFormValidationResult(
            customerType = rules.customerType.check(customerType, CheckoutFormFieldId.customerType),
            commonAddressLine1 = rules.commonAddressLine1.check(commonAddressLine1, CheckoutFormFieldId.commonAddressLine1),
            commonAddressLine2 = rules.commonAddressLine2.check(commonAddressLine2, CheckoutFormFieldId.commonAddressLine2),
            commonAddressLine3 = rules.commonAddressLine3.check(commonAddressLine3, CheckoutFormFieldId.commonAddressLine3),
            commonZipCode = rules.commonZipCode.check(commonZipCode, CheckoutFormFieldId.commonZipCode),
            commonCity = rules.commonCity.check(commonCity, CheckoutFormFieldId.commonCity),
            commonCountry = rules.commonCountry.check(commonCountry, CheckoutFormFieldId.commonCountry),
            personSalutation = rules.personSalutation.check(personSalutation, CheckoutFormFieldId.personSalutation),
            personFirstname = rules.personFirstname.check(personFirstname, CheckoutFormFieldId.personFirstname),
            personLastname = rules.personLastname.check(personLastname, CheckoutFormFieldId.personLastname),
            personBirthday = rules.personBirthday.check(personBirthday, CheckoutFormFieldId.personBirthday),
            companyName = rules.companyName.check(companyName, CheckoutFormFieldId.companyName),
            companyVat = rules.companyVat.check(companyVat, CheckoutFormFieldId.companyVat),
            companyDepartment = rules.companyDepartment.check(companyDepartment, CheckoutFormFieldId.companyDepartment),
            companyContactSalutation = rules.companyContactSalutation.check(companyContactSalutation, CheckoutFormFieldId.companyContactSalutation),
            companyContactFirstname = rules.companyContactFirstname.check(companyContactFirstname, CheckoutFormFieldId.companyContactFirstname),
            companyContactLastname = rules.companyContactLastname.check(companyContactLastname, CheckoutFormFieldId.companyContactLastname),
            companyContactPosition = rules.companyContactPosition.check(companyContactPosition, CheckoutFormFieldId.companyContactPosition),
            companyContactEmail = rules.companyContactEmail.check(companyContactEmail, CheckoutFormFieldId.companyContactEmail),
            companyContactPhone = rules.companyContactPhone.check(companyContactPhone, CheckoutFormFieldId.companyContactPhone),
            differentShipping = rules.differentShipping.check(differentShipping, CheckoutFormFieldId.differentShipping),
            shippingSalutation = rules.shippingSalutation.check(shippingSalutation, CheckoutFormFieldId.shippingSalutation),
            shippingFirstname = rules.shippingFirstname.check(shippingFirstname, CheckoutFormFieldId.shippingFirstname),
            shippingLastname = rules.shippingLastname.check(shippingLastname, CheckoutFormFieldId.shippingLastname),
            shippingAddressLine1 = rules.shippingAddressLine1.check(shippingAddressLine1, CheckoutFormFieldId.shippingAddressLine1),
            shippingAddressLine2 = rules.shippingAddressLine2.check(shippingAddressLine2, CheckoutFormFieldId.shippingAddressLine2),
            shippingAddressLine3 = rules.shippingAddressLine3.check(shippingAddressLine3, CheckoutFormFieldId.shippingAddressLine3),
            shippingZipCode = rules.shippingZipCode.check(shippingZipCode, CheckoutFormFieldId.shippingZipCode),
            shippingCity = rules.shippingCity.check(shippingCity, CheckoutFormFieldId.shippingCity),
            shippingCountry = rules.shippingCountry.check(shippingCountry, CheckoutFormFieldId.shippingCountry),
            termsConsent = rules.termsConsent.check(termsConsent, CheckoutFormFieldId.termsConsent),
            marketingConsent = rules.marketingConsent.check(marketingConsent, CheckoutFormFieldId.marketingConsent),
        )
    }

    // Nullable fields (third address lines, salutations, birthday) go to their rule as they are:
    // optional rules pass null, NoRule passes anything.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ValidationRule<T, CheckoutForm>.check(value: T?, id: CheckoutFormFieldId): FieldValidationResult<CheckoutFormFieldId> =
        (this as ValidationRule<T?, CheckoutForm>).validate(value, data).toFieldValidationResult(id)
}

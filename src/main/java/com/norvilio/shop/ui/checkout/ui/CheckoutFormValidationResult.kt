/*
 * Bundles the outcome of validating each checkout field: one FieldValidationResult keyed by
 * CheckoutFormFieldId per property, covering customer type, billing address, person and company
 * details, shipping address and consents. As a data class it gets value equality and copy, so a
 * caller can replace one field's result without rebuilding the rest. getAllResults builds a fresh
 * list of all 32 properties in declaration order. containsAnyError scans that list, so the two
 * methods share no state and can be called in any order.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.FieldValidationResult

/**
 * Complete validation result for the checkout form.
 *
 * Contains individual [FieldValidationResult] for every field in the form.
 */
data class CheckoutFormValidationResult(
    // Customer type selection
    val customerType: FieldValidationResult<CheckoutFormFieldId>,

    // Address fields (common)
    val commonAddressLine1: FieldValidationResult<CheckoutFormFieldId>,
    val commonAddressLine2: FieldValidationResult<CheckoutFormFieldId>,
    val commonAddressLine3: FieldValidationResult<CheckoutFormFieldId>,
    val commonZipCode: FieldValidationResult<CheckoutFormFieldId>,
    val commonCity: FieldValidationResult<CheckoutFormFieldId>,
    val commonCountry: FieldValidationResult<CheckoutFormFieldId>,

    // Personal customer fields
    val personSalutation: FieldValidationResult<CheckoutFormFieldId>,
    val personFirstname: FieldValidationResult<CheckoutFormFieldId>,
    val personLastname: FieldValidationResult<CheckoutFormFieldId>,
    val personBirthday: FieldValidationResult<CheckoutFormFieldId>,

    // Company customer fields
    val companyName: FieldValidationResult<CheckoutFormFieldId>,
    val companyVat: FieldValidationResult<CheckoutFormFieldId>,
    val companyDepartment: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactSalutation: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactFirstname: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactLastname: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactPosition: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactEmail: FieldValidationResult<CheckoutFormFieldId>,
    val companyContactPhone: FieldValidationResult<CheckoutFormFieldId>,

    // Shipping address
    val differentShipping: FieldValidationResult<CheckoutFormFieldId>,
    val shippingSalutation: FieldValidationResult<CheckoutFormFieldId>,
    val shippingFirstname: FieldValidationResult<CheckoutFormFieldId>,
    val shippingLastname: FieldValidationResult<CheckoutFormFieldId>,
    val shippingAddressLine1: FieldValidationResult<CheckoutFormFieldId>,
    val shippingAddressLine2: FieldValidationResult<CheckoutFormFieldId>,
    val shippingAddressLine3: FieldValidationResult<CheckoutFormFieldId>,
    val shippingZipCode: FieldValidationResult<CheckoutFormFieldId>,
    val shippingCity: FieldValidationResult<CheckoutFormFieldId>,
    val shippingCountry: FieldValidationResult<CheckoutFormFieldId>,

    // Consent fields
    val termsConsent: FieldValidationResult<CheckoutFormFieldId>,
    val marketingConsent: FieldValidationResult<CheckoutFormFieldId>,
) {
    /** Returns all validation results as a list. */
    fun getAllResults(): List<FieldValidationResult<CheckoutFormFieldId>> = listOf(
        customerType,
        commonAddressLine1,
        commonAddressLine2,
        commonAddressLine3,
        commonZipCode,
        commonCity,
        commonCountry,
        personSalutation,
        personFirstname,
        personLastname,
        personBirthday,
        companyName,
        companyVat,
        companyDepartment,
        companyContactSalutation,
        companyContactFirstname,
        companyContactLastname,
        companyContactPosition,
        companyContactEmail,
        companyContactPhone,
        differentShipping,
        shippingSalutation,
        shippingFirstname,
        shippingLastname,
        shippingAddressLine1,
        shippingAddressLine2,
        shippingAddressLine3,
        shippingZipCode,
        shippingCity,
        shippingCountry,
        termsConsent,
        marketingConsent,
    )

    // Returns true as soon as one entry is a FieldValidationResult.Error, because any stops at the
    // first match; every other result kind counts as passing. A property left out of getAllResults
    // is never checked here, so a new field must be added both to the constructor and to that
    // list. Nothing here filters by customerType or differentShipping. For example, if every
    // result is valid except companyVat, which is an Error, the result is true whatever customer
    // type was chosen, so the code that builds the results decides what unused fields hold.
    fun containsAnyError(): Boolean = getAllResults().any { it is FieldValidationResult.Error }
}

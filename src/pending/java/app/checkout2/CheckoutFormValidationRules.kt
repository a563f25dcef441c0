/*
 * Bundles one ValidationRule per checkout form field into a single value, so the whole rule set
 * can be passed around as one object. The properties are grouped by prefix: common address data,
 * person data, company data with its contact, shipping data, and then the two consents.
 */
package app.checkout2

import validation.ValidationRule

/**
 * None of the 32 parameters has a default, so a caller must supply every rule. As a data class,
 * copy can replace a single rule while keeping the rest, and equality compares all 32.
 */
internal data class CheckoutFormValidationRules(
    val customerType: ValidationRule,
    val commonAddressLine1: ValidationRule,
    val commonAddressLine2: ValidationRule,
    val commonAddressLine3: ValidationRule,
    val commonZipCode: ValidationRule,
    val commonCity: ValidationRule,
    val commonCountry: ValidationRule,
    val personSalutation: ValidationRule,
    val personFirstname: ValidationRule,
    val personLastname: ValidationRule,
    val personBirthday: ValidationRule,
    val companyName: ValidationRule,
    val companyVat: ValidationRule,
    val companyDepartment: ValidationRule,
    val companyContactSalutation: ValidationRule,
    val companyContactFirstname: ValidationRule,
    val companyContactLastname: ValidationRule,
    val companyContactPosition: ValidationRule,
    val companyContactEmail: ValidationRule,
    val companyContactPhone: ValidationRule,
    val differentShipping: ValidationRule,
    val shippingSalutation: ValidationRule,
    val shippingFirstname: ValidationRule,
    val shippingLastname: ValidationRule,
    val shippingAddressLine1: ValidationRule,
    val shippingAddressLine2: ValidationRule,
    val shippingAddressLine3: ValidationRule,
    val shippingZipCode: ValidationRule,
    val shippingCity: ValidationRule,
    val shippingCountry: ValidationRule,
    val termsConsent: ValidationRule,
    val marketingConsent: ValidationRule
)

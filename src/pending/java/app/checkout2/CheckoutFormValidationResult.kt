/*
 * Holds one ExcursionLink for each field of the checkout form: customer type, the shared address,
 * person and company contact details, the separate shipping address and the two consents. asList
 * flattens these into one ordered list so that callers can go through all the fields without
 * naming each one.
 */
package app.checkout2

import v3.ExcursionLink

/**
 * There are 32 properties, all of them required and non-null. Because this is a data class,
 * equality and copy cover all 32 of them.
 */
data class CheckoutFormValidationResult(
    val customerType: ExcursionLink,
    val commonAddressLine1: ExcursionLink,
    val commonAddressLine2: ExcursionLink,
    val commonAddressLine3: ExcursionLink,
    val commonZipCode: ExcursionLink,
    val commonCity: ExcursionLink,
    val commonCountry: ExcursionLink,
    val personSalutation: ExcursionLink,
    val personFirstname: ExcursionLink,
    val personLastname: ExcursionLink,
    val personBirthday: ExcursionLink,
    val companyName: ExcursionLink,
    val companyVat: ExcursionLink,
    val companyDepartment: ExcursionLink,
    val companyContactSalutation: ExcursionLink,
    val companyContactFirstname: ExcursionLink,
    val companyContactLastname: ExcursionLink,
    val companyContactPosition: ExcursionLink,
    val companyContactEmail: ExcursionLink,
    val companyContactPhone: ExcursionLink,
    val differentShipping: ExcursionLink,
    val shippingSalutation: ExcursionLink,
    val shippingFirstname: ExcursionLink,
    val shippingLastname: ExcursionLink,
    val shippingAddressLine1: ExcursionLink,
    val shippingAddressLine2: ExcursionLink,
    val shippingAddressLine3: ExcursionLink,
    val shippingZipCode: ExcursionLink,
    val shippingCity: ExcursionLink,
    val shippingCountry: ExcursionLink,
    val termsConsent: ExcursionLink,
    val marketingConsent: ExcursionLink,
) {
    /**
     * The list keeps the constructor's order and holds 32 entries. A new property is left out of
     * anything that iterates this list unless it is also added here.
     */
    fun asList() = listOf(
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
        marketingConsent
    )
}

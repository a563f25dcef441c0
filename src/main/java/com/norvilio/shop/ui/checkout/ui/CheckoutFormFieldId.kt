/*
 * Lists an identifier for each checkout form input, grouped as customer type, common billing
 * address, private-person fields, business fields, a separate shipping address and the footer
 * consents.
 */
package com.norvilio.shop.ui.checkout.ui

/**
 * The constants are lowerCamelCase, so name and valueOf work with exactly this casing.
 */
enum class CheckoutFormFieldId {
    // customerType
    customerType,
    // address
    commonAddressLine1,
    commonAddressLine2,
    commonAddressLine3,
    commonZipCode,
    commonCity,
    commonCountry,
    // private customer type
    personSalutation,
    personFirstname,
    personLastname,
    personBirthday,
    // business customer type
    companyName,
    companyVat,
    companyDepartment,
    companyContactSalutation,
    companyContactFirstname,
    companyContactLastname,
    companyContactPosition,
    companyContactEmail,
    companyContactPhone,
    // shipping address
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
    // footer
    termsConsent,
    marketingConsent,
}

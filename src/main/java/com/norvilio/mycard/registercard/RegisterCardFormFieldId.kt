/*
 * Has one constant per RegisterCardForm property, in the same order, so each id's name equals its
 * property name.
 */
package com.norvilio.mycard.registercard

enum class RegisterCardFormFieldId {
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
}

/*
 * Names each form field, so validation results can be tied to fields.
 */
package com.norvilio.mycard.editcarddata

enum class EditCardDataFormFieldId {
    addressLine1,
    addressLine2,
    addressLine3,
    zipCode,
    city,
    country,
    profilePicBase64,
    marketingConsent,
}

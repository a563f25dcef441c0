/*
 * Builds the validation schema for the checkout form and lists the form's fields in a fixed order.
 * createCheckoutForm gives each field its own rules. The shared address fields are always checked.
 * Private-person fields are checked only when customerType is PRIVATE, and company fields only
 * when it is BUSINESS. Shipping fields are checked only when differentShipping is set, and
 * termsConsent must be true. checkoutFieldOrder is a separate flat list of field ids that also
 * holds fields with no rules here, such as salutations, personBirthday, the countries and
 * marketingConsent.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.ValidationResult

// ============================================================================
// Form-Schema
// ============================================================================

fun createCheckoutForm(): CheckoutFormForm {
    // Inside the makeForm block, each field name opens that field's rule list. Every applyIf
    // predicate receives the whole form as it, so one field's rules can depend on another field,
    // such as customerType.
    return CheckoutForm().makeForm {
        // === Geteilte Adressfelder (immer aktiv) ===
        commonAddressLine1 { notEmpty(); minLength(1); maxLength(100) }
        commonAddressLine2 { notEmpty(); minLength(1); maxLength(100) }
        commonAddressLine3 { notNull { minLength(1); maxLength(100) } }
        // Zip code and city need 2 to 100 characters, so "A" fails minLength(2) and "AB" passes.
        commonZipCode { notEmpty(); minLength(2); maxLength(100) }
        commonCity { notEmpty(); minLength(2); maxLength(100) }

        // === Private Rechnungsinformationen ===
        personFirstname {
            applyIf({ it.customerType == CustomerType.PRIVATE }) {
                notEmpty()
                // Rejects any name that contains a digit: "Anna2" yields NameContainsNumbersError
                // and "Anna" passes. Char.isDigit accepts any Unicode decimal digit, not only 0-9.
                // The second lambda argument is ignored.
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                // After the digit check, a name needs 2 to 100 characters, so a one-letter name
                // such as "A" fails.
                minLength(2); maxLength(100)
            }
        }
        personLastname {
            // Each of the six name fields in this schema repeats this same notEmpty, digit and
            // length block, so a change to the name rules has to be made in every copy.
            applyIf({ it.customerType == CustomerType.PRIVATE }) {
                notEmpty()
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                minLength(2); maxLength(100)
            }
        }

        // === Firmeninformationen ===
        companyName {
            // Company name is required only for BUSINESS customers; for PRIVATE customers it has
            // no active rules.
            applyIf({ it.customerType == CustomerType.BUSINESS }) {
                notEmpty(); minLength(2); maxLength(100)
            }
        }
        companyVat {
            // VAT is optional: an empty value makes the predicate false, so no rule runs, while a
            // filled value like "X" fails minLength(2).
            applyIf({ it.customerType == CustomerType.BUSINESS && it.companyVat.isNotEmpty() }) {
                minLength(2); maxLength(100)
            }
        }
        companyDepartment {
            // Like VAT, the department is length-checked only once filled, and here a single
            // character is enough.
            applyIf({ it.customerType == CustomerType.BUSINESS && it.companyDepartment.isNotEmpty() }) {
                minLength(1); maxLength(100)
            }
        }
        companyContactFirstname {
            applyIf({ it.customerType == CustomerType.BUSINESS }) {
                notEmpty()
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                minLength(2); maxLength(100)
            }
        }
        companyContactLastname {
            applyIf({ it.customerType == CustomerType.BUSINESS }) {
                notEmpty()
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                minLength(2); maxLength(100)
            }
        }
        companyContactPosition {
            applyIf({ it.customerType == CustomerType.BUSINESS }) {
                // The nested applyIf has the same effect as joining both conditions with &&, which
                // is how the VAT and department fields express it in one predicate.
                applyIf({ it.companyContactPosition.isNotEmpty() }) { minLength(2); maxLength(100) }
            }
        }
        companyContactEmail {
            applyIf({ it.customerType == CustomerType.BUSINESS && it.companyContactEmail.isNotEmpty() }) {
                // Email and phone are optional; once filled, the email() and phone() format checks
                // apply alongside the 1 to 100 length limits.
                minLength(1); maxLength(100); email()
            }
        }
        companyContactPhone {
            applyIf({ it.customerType == CustomerType.BUSINESS && it.companyContactPhone.isNotEmpty() }) {
                minLength(1); maxLength(100); phone()
            }
        }

        // === Lieferadresse (nur wenn differentShipping enabled) ===
        shippingFirstname {
            // The shipping block depends only on differentShipping, not on customerType, so it
            // applies to private and business customers alike.
            applyIf({ it.differentShipping }) {
                notEmpty()
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                minLength(2); maxLength(100)
            }
        }
        shippingLastname {
            applyIf({ it.differentShipping }) {
                notEmpty()
                customRule { value, _ ->
                    if (value.any(Char::isDigit)) ValidationResult.Error(NameContainsNumbersError)
                    else ValidationResult.Success
                }
                minLength(2); maxLength(100)
            }
        }
        shippingAddressLine1 {
            applyIf({ it.differentShipping }) { notEmpty(); minLength(1); maxLength(100) }
        }
        shippingAddressLine2 {
            applyIf({ it.differentShipping }) { notEmpty(); minLength(1); maxLength(100) }
        }
        shippingAddressLine3 {
            // This line adds notEmpty inside the notNull block, which commonAddressLine3 does not
            // have.
            applyIf({ it.differentShipping }) { notNull { notEmpty(); minLength(1); maxLength(100) } }
        }
        shippingZipCode {
            // Shipping zip code and city repeat the billing limits of 2 to 100 characters.
            applyIf({ it.differentShipping }) { notEmpty(); minLength(2); maxLength(100) }
        }
        shippingCity {
            applyIf({ it.differentShipping }) { notEmpty(); minLength(2); maxLength(100) }
        }

        // Terms
        termsConsent { isTrue() }
    }
}

// ============================================================================
// File-Scope Field Order
// ============================================================================

/**
 * Order of all checkout form fields.
 **/
val checkoutFieldOrder: List<CheckoutFormFieldId> = listOf(
    // 1. Customer type selection
    CheckoutFormFieldId.customerType,
    // 2. Private customer fields
    CheckoutFormFieldId.personSalutation,
    CheckoutFormFieldId.personFirstname,
    CheckoutFormFieldId.personLastname,
    CheckoutFormFieldId.personBirthday,
    // 3. Business customer fields
    CheckoutFormFieldId.companyName,
    CheckoutFormFieldId.companyDepartment,
    // 4. Billing address
    CheckoutFormFieldId.commonAddressLine1,
    CheckoutFormFieldId.commonAddressLine2,
    CheckoutFormFieldId.commonAddressLine3,
    CheckoutFormFieldId.commonZipCode,
    CheckoutFormFieldId.commonCity,
    CheckoutFormFieldId.commonCountry,
    // 5. Business customer fields (continued)
    CheckoutFormFieldId.companyVat,
    CheckoutFormFieldId.companyContactSalutation,
    CheckoutFormFieldId.companyContactFirstname,
    CheckoutFormFieldId.companyContactLastname,
    CheckoutFormFieldId.companyContactPosition,
    CheckoutFormFieldId.companyContactEmail,
    CheckoutFormFieldId.companyContactPhone,
    // 6. Shipping address
    CheckoutFormFieldId.shippingSalutation,
    CheckoutFormFieldId.shippingFirstname,
    CheckoutFormFieldId.shippingLastname,
    CheckoutFormFieldId.shippingAddressLine1,
    CheckoutFormFieldId.shippingAddressLine2,
    CheckoutFormFieldId.shippingAddressLine3,
    CheckoutFormFieldId.shippingZipCode,
    CheckoutFormFieldId.shippingCity,
    CheckoutFormFieldId.shippingCountry,
    // 7. Terms and consent
    CheckoutFormFieldId.termsConsent,
    CheckoutFormFieldId.marketingConsent,
)

/*
 * Creates the edit-card form from a default EditCardDataForm, with length limits of up to 100
 * characters on the address, zip and city fields.
 */
package com.norvilio.mycard.editcarddata

fun createEditCardDataForm(): EditCardDataFormForm {
    val form = EditCardDataForm()

    // country, profilePicBase64 and marketingConsent get no block here, so they keep the builder's
    // default rules.
    return form.makeForm {
        addressLine1 {
            notEmpty()
            minLength(1)
            maxLength(100)
        }

        addressLine2 {
            notEmpty()
            minLength(1)
            maxLength(100)
        }

        addressLine3 {
            notNull {
                minLength(1)
                maxLength(100)

            }
        }

        zipCode {
            notEmpty()
            // zipCode and city need at least two characters, while the first two address lines
            // need one.
            minLength(2)
            maxLength(100)
        }

        city {
            notEmpty()
            minLength(2)
            maxLength(100)
        }

    }
}

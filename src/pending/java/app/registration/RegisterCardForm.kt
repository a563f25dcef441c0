/*
 * Groups the registration form's sixteen fields; salutation, birthday, third address line, picture
 * and account assignment may be null, and copy builds edited versions.
 */
package app.registration

import api.model.Gender
import app.bookdetail.TransitionUi
import app.card.model.AgeGroup
import app.country.Country
import org.joda.time.LocalDate

data class RegisterCardForm(
    val ageGroup: AgeGroup,
    val salutation: Gender?,
    val firstname: String,
    val lastname: String,
    val email: String,
    val birthday: LocalDate?,
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String?,
    val zipCode: String,
    val city: String,
    val country: Country,
    val profilePicBase64: String?,
    val accountAssignment: TransitionUi?,
    val termsConsent: Boolean,
    val marketingConsent: Boolean
)

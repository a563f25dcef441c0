/*
 * Holds the card registration form as immutable values: each input field sits next to a nullable
 * error entry, plus card, ticket, account, consent and invite data.
 */
package app.registration

import api.model.Gender
import app.bookdetail.TransitionUi
import app.card.model.AgeGroup
import app.content.ProgressBarState
import app.content.TextConfig
import app.country.Country
import org.joda.time.LocalDate

internal data class RegisterCardScreenState(
    val progressBarState: ProgressBarState,
    val cardNumber: Long,
    val ageGroup: AgeGroup,
    val ticketName: String,
    val accountEmail: String,
    val salutation: Gender?,
    val firstname: String,
    val firstnameError: TextConfig?,
    val lastname: String,
    val lastnameError: TextConfig?,
    val birthdate: LocalDate?,
    val birthdateError: TextConfig?,
    val email: String,
    val emailError: TextConfig?,
    val addressLine1: String,
    val addressLine1Error: TextConfig?,
    val addressLine2: String,
    val addressLine2Error: Pair<*, *>?,
    val addressLine3: String,
    val addressLine3Error: Pair<*, *>?,
    val zipcode: String,
    val zipcodeError: Pair<*, *>?,
    val city: String,
    val cityError: Pair<*, *>?,
    val country: Country,
    val countryError: TextConfig?,
    val profilePictureBase64: String?,
    val accountAssignmentState: TransitionUi?,
    val accountAssignmentError: TextConfig?,
    val showInviteTextField: Boolean,
    val inviteEmail: String,
    val inviteEmailError: TextConfig?,
    val termsConsent: Boolean,
    val termsConsentError: TextConfig?,
    val marketingConsentVisible: Boolean,
    val marketingConsent: Boolean
) {
    /**
     * True for the adult age group, when no birthdate is set, or when the birthdate is strictly
     * more than 15 years before today. Someone born exactly 15 years ago today gets false, because
     * isBefore excludes the same day. Someone born one day earlier gets true.
     */
    fun isOldEnough(): Boolean {
        return ageGroup == AgeGroup.ADULT || birthdate == null || birthdate.isBefore(LocalDate.now().minusYears(15))
    }
}

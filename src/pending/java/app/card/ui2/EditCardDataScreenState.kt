/*
 * Immutable snapshot of the card-data edit screen: loading flags, the card holder's personal and
 * address fields with their per-field error values, profile picture changes and marketing consent.
 * It also holds one age check on the birthdate.
 */
package app.card.ui2

import api.model.Gender
import app.card.model.AgeGroup
import app.content.ProgressBarState
import app.content.TextConfig
import app.country.Country
import org.joda.time.LocalDate

data class EditCardDataScreenState(
    val progressBarState: ProgressBarState,
    val loadingError: Boolean,
    val dataLoaded: Boolean,
    val cardNumber: Long,
    val ageGroup: AgeGroup,
    val salutation: Gender?,
    val firstname: String,
    val lastname: String,
    val birthdate: LocalDate?,
    val email: String,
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
    val profilePictureBase64: String?,
    val deleteProfilePicture: Boolean,
    val hasPictureChanges: Boolean,
    val marketingConsentVisible: Boolean,
    val marketingConsent: Boolean
) {

    /**
     * True only for a non-null birthdate on or after the day fifteen years ago. A birthdate ten
     * years back gives true, twenty years back gives false, and null gives false.
     */
    fun hasValidBirthdate(): Boolean = birthdate != null && !birthdate.isBefore(LocalDate.now().minusYears(15))
}

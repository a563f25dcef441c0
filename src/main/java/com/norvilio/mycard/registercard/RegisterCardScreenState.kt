package com.norvilio.mycard.registercard

import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.ValidationError
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.ValueIsMandatoryError
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.mycard.R
import org.joda.time.LocalDate

data class RegisterCardScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardNumber: Long = 0,
    val ageGroup: AgeGroup = AgeGroup.ADULT,
    val ticketName: String = "",
    val accountEmail: String = "",
    val salutation: Salutation? = null,
    val firstname: String = "",
    val firstnameError: TextConfig? = null,
    val lastname: String = "",
    val lastnameError: TextConfig? = null,
    val birthdate: LocalDate? = null,
    val birthdateError: TextConfig? = null,
    val email: String = "",
    val emailError: TextConfig? = null,
    val addressLine1: String = "",
    val addressLine1Error: TextConfig? = null,
    val addressLine2: String = "",
    val addressLine2Error: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>? = null,
    val addressLine3: String = "",
    val addressLine3Error: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>? = null,
    val zipcode: String = "",
    val zipcodeError: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>? = null,
    val city: String = "",
    val cityError: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>? = null,
    val country: CountryData = CountryData.Austria,
    val countryError: TextConfig? = null,
    val profilePictureBase64: String? = null,
    val accountAssignmentState: AccountAssignmentState? = null,
    val accountAssignmentError: TextConfig? = null,
    val showInviteTextField: Boolean = true,
    val inviteEmail: String = "",
    val inviteEmailError: TextConfig? = null,
    val termsConsent: Boolean = false,
    val termsConsentError: TextConfig? = null,
    val marketingConsentVisible: Boolean = false,
    val marketingConsent: Boolean = false
) {
    val isAdultCard: Boolean get() = ageGroup == AgeGroup.ADULT
    // A null birthdate yields false, because null == false is false. A birthdate less than 15
    // years ago yields true: someone born ten years ago is not before the cutoff.
    val isBirthdaySmaller15 get() = birthdate?.isBefore(LocalDate.now().minusYears(15)) == false
    // Email stays optional only for a non-adult card with a known birthdate under 15; an unknown
    // birthdate still requires it.
    val isEmailRequired get() = isAdultCard || !isBirthdaySmaller15

    // Both getters are recomputed on every read, so they always reflect the current error fields.
    val combined2LineAdressError get() = convertAddressError(addressLine2Error, addressLine3Error)
    val combined2LineZipCityError get() = convertZipCityError(zipcodeError, cityError)

    private fun convertAddressError(
        e2: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>?,
        e3: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>?,
    ): List<TextConfig>? = when {
        // No error on either line means no message list at all, rather than an empty list.
        e2 == null && e3 == null -> null
        // With only one line failing, its text is shown alone without a field label.
        e2 == null ->
            e3?.second?.let {
                listOf(it)
            }

        e3 == null ->
            listOf(e2.second)

        else ->
            listOf(
                TextConfig.Combined(
                    TextConfig.Resource(R.string.register_card_placeholder_street_number),
                    TextConfig.Raw(": "),
                    e2.second
                ),
                TextConfig.Combined(
                    TextConfig.Resource(R.string.register_card_placeholder_adress_suffix),
                    TextConfig.Raw(": "),
                    e3.second
                )
            )
    }

    private fun convertZipCityError(
        eZip: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>?,
        eCity: Pair<FieldValidationResult.Error<RegisterCardFormFieldId>, TextConfig>?,
    ): List<TextConfig>? = when {
        // Follows the same null and single-error cases as convertAddressError.
        eZip == null && eCity == null -> null
        eZip == null ->
            eCity?.second?.let {
                listOf(it)
            }

        eCity == null ->
            listOf(eZip.second)

        else -> {
            // If both zip and city are mandatory or empty, one shared message replaces the two
            // labelled ones. If only one of them is, both labelled messages are still shown.
            val errors = listOf<ValidationError>(ValueIsMandatoryError, EmptyError)
            if (eZip.first.error in errors && eCity.first.error in errors) {
                listOf(TextConfig.Resource(R.string.register_card_error_zip_code_city))
            } else {
                listOf(
                    TextConfig.Combined(
                        TextConfig.Resource(R.string.register_card_placeholder_zip_code),
                        TextConfig.Raw(": "),
                        eZip.second
                    ),
                    TextConfig.Combined(
                        TextConfig.Resource(R.string.register_card_placeholder_city),
                        TextConfig.Raw(": "),
                        eCity.second
                    )
                )
            }
        }
    }
}

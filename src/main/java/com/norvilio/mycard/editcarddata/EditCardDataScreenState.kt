package com.norvilio.mycard.editcarddata

import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.ValueIsMandatoryError
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.mycard.R
import org.joda.time.LocalDate

data class EditCardDataScreenState(
	val progressBarState: ProgressBarState = ProgressBarState.Idle,
	val loadingError: Boolean = false,
	val dataLoaded: Boolean = false,

	val cardNumber: Long = 0,
	val ageGroup: AgeGroup = AgeGroup.ADULT,
	val salutation: Salutation? = null,
	val firstname: String = "",
	val lastname: String = "",
	val birthdate: LocalDate? = null,
	val email: String = "",
	val addressLine1: String = "",
	val addressLine1Error: TextConfig? = null,
	val addressLine2: String = "",
	val addressLine2Error: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>? = null,
	val addressLine3: String = "",
	val addressLine3Error: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>? = null,
	val zipcode: String = "",
	val zipcodeError: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>? = null,
	val city: String = "",
	val cityError: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>? = null,
	val country: CountryData = CountryData.Austria,

	val profilePictureBase64: String? = null,
	val deleteProfilePicture: Boolean = false,
	val hasPictureChanges: Boolean = false,

	val marketingConsentVisible: Boolean = false,
	val marketingConsent: Boolean = false
){

	/**
	 * A null birthdate gives false. Because isBefore is strict, a birthdate exactly 15 years
	 * before today still counts as under 15.
	 */
	fun isBirthdaySmaller15(): Boolean{
		return birthdate != null && !birthdate.isBefore(LocalDate.now().minusYears(15))
	}

	/**
	 * Recomputed on every access from the two stored errors; null means no message is shown for
	 * the row.
	 */
	val combined2LineAdressError: List<TextConfig>?
		get() = convertAddressError(addressLine2Error, addressLine3Error)

	val combined2LineZipCityError: List<TextConfig>?
		get() = convertZipCityError(zipcodeError, cityError)

	/**
	 * With one error, only its text is returned; with two, each text is prefixed by its field
	 * label and a colon.
	 */
	private fun convertAddressError(e2: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>?, e3: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>?): List<TextConfig>?{
		return when{
			e2 == null && e3 == null -> null
			// Here e3 is non-null, so this gives a one-element list.
			e2 == null -> e3?.second?.let { listOf(it) }
			e3 == null -> listOf(e2.second)
			else -> listOf(
				TextConfig.Combined(TextConfig.Resource(R.string.edit_card_placeholder_street_number), TextConfig.Raw(": "), e2.second),
				TextConfig.Combined(TextConfig.Resource(R.string.edit_card_placeholder_adress_suffix), TextConfig.Raw(": "), e3.second),
			)
		}
	}

	/**
	 * Like convertAddressError, except when both errors are ValueIsMandatoryError or EmptyError. A
	 * mix, such as an empty zip code with an invalid city, still gives two labelled messages.
	 */
	private fun convertZipCityError(eZip: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>?, eCity: Pair<FieldValidationResult.Error<EditCardDataFormFieldId>, TextConfig>?): List<TextConfig>?{
		return when {
			eZip == null && eCity == null -> null
			eZip == null -> eCity?.second?.let { listOf(it) }
			eCity == null -> listOf(eZip.second)
			// both fields missing: show a single combined message
			listOf(ValueIsMandatoryError, EmptyError).contains(eZip.first.error) && listOf(ValueIsMandatoryError, EmptyError).contains(eCity.first.error) -> listOf(TextConfig.Resource(R.string.edit_card_error_zip_code_city))
			else -> listOf(
				TextConfig.Combined(TextConfig.Resource(R.string.edit_card_placeholder_zip_code), TextConfig.Raw(": "), eZip.second),
				TextConfig.Combined(TextConfig.Resource(R.string.edit_card_placeholder_city), TextConfig.Raw(": "), eCity.second),
			)
		}
	}

}

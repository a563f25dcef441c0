/*
 * Holds the checkout form's immutable state: what was entered for billing, company contact, an
 * optional shipping address and consents, each with an optional error text. Most errors are a
 * plain TextConfig. Street number, address suffix, zip code and city instead keep the validation
 * result with the text, so computed properties can merge two field errors into one display line.
 * The combined properties are getters without backing fields, so every read recomputes them from
 * the current error fields.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.FieldValidationResult
import com.peldelio.form.validation.ValidationError
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.ValueIsMandatoryError
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.norvilio.shop.R
import org.joda.time.LocalDate

/**
 * Defaults give a fresh form: empty strings, a private customer, Austria for both countries, all
 * consents false and every error null, so no errors are shown.
 */
data class CheckoutFormDataState(
    val email: String = "",
    val customerType: CustomerType = CustomerType.PRIVATE,
    val addressLine1: String = "",
    val addressLine1Error: TextConfig? = null,
    val addressLine2: String = "",
    val addressLine2Error: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val addressLine3: String = "",
    val addressLine3Error: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val zipcode: String = "",
    val zipcodeError: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val city: String = "",
    val cityError: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val country: CountryData = CountryData.Austria,
    val salutation: Salutation? = null,
    val firstname: String = "",
    val firstnameError: TextConfig? = null,
    val lastname: String = "",
    val lastnameError: TextConfig? = null,
    val birthdate: LocalDate? = null,
    val companyName: String = "",
    val companyNameError: TextConfig? = null,
    val companyDivision: String = "",
    val companyDivisionError: TextConfig? = null,
    val vatId: String = "",
    val vatIdError: TextConfig? = null,
    val salutationContact: Salutation? = null,
    val firstnameContact: String = "",
    val firstnameContactError: TextConfig? = null,
    val lastnameContact: String = "",
    val lastnameContactError: TextConfig? = null,
    val positionContact: String = "",
    val positionContactError: TextConfig? = null,
    val emailContact: String = "",
    val emailContactError: TextConfig? = null,
    val telephoneContact: String = "",
    val telephoneContactError: TextConfig? = null,
    val differentShippingAddress: Boolean = false,
    val salutationShipping: Salutation? = null,
    val firstnameShipping: String = "",
    val firstnameErrorShipping: TextConfig? = null,
    val lastnameShipping: String = "",
    val lastnameErrorShipping: TextConfig? = null,
    val addressLine1Shipping: String = "",
    val addressLine1ErrorShipping: TextConfig? = null,
    val addressLine2Shipping: String = "",
    val addressLine2ErrorShipping: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val addressLine3Shipping: String = "",
    val addressLine3ErrorShipping: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val zipcodeShipping: String = "",
    val zipcodeErrorShipping: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val cityShipping: String = "",
    val cityErrorShipping: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>? = null,
    val countryShipping: CountryData = CountryData.Austria,
    val termsConsent: Boolean = false,
    val termsConsentError: TextConfig? = null,
    val marketingConsentVisible: Boolean = false,
    val marketingConsent: Boolean = false,
) {
    //Some field errors are combined into 1 line:
    //Street Number + Address Suffix (2 Line Layout)
    //Zip Code + City (2 Line Layout)

    val combined2LineAdressError: List<TextConfig>? get() = convertAddressError(addressLine2Error, addressLine3Error)
    // Billing zip and city errors merged for the shared two-field row. Null means nothing to show.
    val combined2LineZipCityError: List<TextConfig>? get() = convertZipCityError(zipcodeError, cityError)

    // Shipping counterparts call the same helpers, so shipping rows merge errors exactly as
    // billing rows do.
    val combined2LineAdressErrorShipping: List<TextConfig>? get() = convertAddressError(addressLine2ErrorShipping, addressLine3ErrorShipping)
    val combined2LineZipCityErrorShipping: List<TextConfig>? get() = convertZipCityError(zipcodeErrorShipping, cityErrorShipping)

    // Returns null, one unlabelled text or two labelled texts. Only the TextConfig half of each
    // pair is read; unlike the zip/city helper, the validation error itself never changes the
    // outcome.
    private fun convertAddressError(e2: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>?, e3: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>?): List<TextConfig>? {
        //No Error
        if (e2 == null && e3 == null) return null

        //Single Error
        if (e2 == null) return e3?.second?.let { listOf(it) }
        // After the two checks above, exactly one side is missing here. The remaining error is
        // shown alone without a field label, since the row has only one problem.
        if (e3 == null) return listOf(e2.second)

        // Both fields failed. Each text is prefixed with its field's placeholder resource and a
        // raw ": " so the user can tell which field each message belongs to.
        return listOf(
            TextConfig.Combined(
                TextConfig.Resource(R.string.checkout_placeholder_street_number),
                TextConfig.Raw(": "),
                e2.second),
            TextConfig.Combined(
                TextConfig.Resource(R.string.checkout_placeholder_adress_suffix),
                TextConfig.Raw(": "),
                e3.second)
        )
    }

    // Follows the same null, single and labelled-pair steps as the address helper. It adds one
    // generic case that inspects the validation error in each pair.
    private fun convertZipCityError(eZip: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>?, eCity: Pair<FieldValidationResult.Error<CheckoutFormFieldId>, TextConfig>?): List<TextConfig>? {
        //No Error
        if (eZip == null && eCity == null) return null

        //Single Error
        if (eZip == null) return eCity?.second?.let { listOf(it) }
        // Same as the address case: a lone error keeps its own text and gets no label.
        if (eCity == null) return listOf(eZip.second)

        //Generic error for both fields - instead of specific "Field X is mandatory/empty/..." for each field
        if (listOf<ValidationError>(
                ValueIsMandatoryError,
                EmptyError
        ).contains(eZip.first.error) && listOf<ValidationError>(
                ValueIsMandatoryError,
                EmptyError
        ).contains(eCity.first.error)) {
            // Reached only when each error is ValueIsMandatoryError or EmptyError, in any mix; for
            // example, a mandatory zip with an empty city. Both messages are replaced by one
            // shared string. If either field has any other error, such as a format problem, this
            // is skipped.
            return listOf(TextConfig.Resource(R.string.checkout_error_zip_code_city))
        }

        // At least one error is not a missing or empty value, so both specific texts are kept.
        // Each is labelled with its field's placeholder and ": ", in zip-then-city order.
        return listOf(
            TextConfig.Combined(
                TextConfig.Resource(R.string.checkout_placeholder_zip_code),
                TextConfig.Raw(": "),
                eZip.second),
            TextConfig.Combined(
                TextConfig.Resource(R.string.checkout_placeholder_city),
                TextConfig.Raw(": "),
                eCity.second)
        )
    }
}

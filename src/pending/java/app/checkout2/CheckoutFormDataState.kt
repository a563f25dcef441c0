/*
 * Holds every value and per-field error of a checkout form in one immutable data class: customer
 * email and type, billing address, personal and company details, a contact person, an optional
 * separate shipping address, and consents. A null error means that field has no error. Some errors
 * pair their text with an ExcursionLinkItem whose type the helpers inspect. The companion's two
 * functions merge two such paired errors into the list of texts to show for one combined row,
 * returning null when neither side has an error.
 */
package app.checkout2

import api.model.Gender
import app.content.CombinedMessage
import app.content.RawText
import app.content.ResourceText
import app.content.TextConfig
import app.country.Country
import app.excursion.ExcursionLinkItem
import com.brainbehind.AlnoRio.R
import errors.EmptyError
import errors.RequiredError
import org.joda.time.LocalDate

/**
 * Each error field sits beside the value it describes. A Pair error keeps the item whose type
 * zipCodeCityMessages checks alongside the text that is shown.
 */
data class CheckoutFormDataState(
    val email: String,
    val customerType: AccountType,

    val addressLine1: String,
    val addressLine1Error: TextConfig?,
    val addressLine2: String,
    val addressLine2Error: Pair<ExcursionLinkItem, TextConfig>?,
    val addressLine3: String,
    val addressLine3Error: Pair<ExcursionLinkItem, TextConfig>?,
    val zipcode: String,
    val zipcodeError: Pair<ExcursionLinkItem, TextConfig>?,
    val city: String,
    val cityError: Pair<ExcursionLinkItem, TextConfig>?,
    val country: Country,

    val salutation: Gender?,
    val firstname: String,
    val firstnameError: TextConfig?,
    val lastname: String,
    val lastnameError: TextConfig?,
    val birthdate: LocalDate?,

    val companyName: String,
    val companyNameError: TextConfig?,
    val companyDivision: String,
    val companyDivisionError: TextConfig?,
    val vatId: String,
    val vatIdError: TextConfig?,

    val salutationContact: Gender?,
    val firstnameContact: String,
    val firstnameContactError: TextConfig?,
    val lastnameContact: String,
    val lastnameContactError: TextConfig?,
    val positionContact: String,
    val positionContactError: TextConfig?,
    val emailContact: String,
    val emailContactError: TextConfig?,
    val telephoneContact: String,
    val telephoneContactError: TextConfig?,

    val differentShippingAddress: Boolean,
    val salutationShipping: Gender?,
    val firstnameShipping: String,
    val firstnameErrorShipping: TextConfig?,
    val lastnameShipping: String,
    val lastnameErrorShipping: TextConfig?,
    val addressLine1Shipping: String,
    val addressLine1ErrorShipping: TextConfig?,
    val addressLine2Shipping: String,
    val addressLine2ErrorShipping: Pair<ExcursionLinkItem, TextConfig>?,
    val addressLine3Shipping: String,
    val addressLine3ErrorShipping: Pair<ExcursionLinkItem, TextConfig>?,
    val zipcodeShipping: String,
    val zipcodeErrorShipping: Pair<ExcursionLinkItem, TextConfig>?,
    val cityShipping: String,
    val cityErrorShipping: Pair<ExcursionLinkItem, TextConfig>?,
    val countryShipping: Country,

    val termsConsent: Boolean,
    val termsConsentError: TextConfig?,
    val marketingConsentVisible: Boolean,
    val marketingConsent: Boolean,
) {
    companion object {
        /**
         * Returns null when there is no error and one unlabeled text when only one side has an
         * error. When both have errors it returns two texts, each prefixed with a label and ": ".
         */
        fun addressLineMessages(
            shipping: Pair<ExcursionLinkItem, TextConfig>?,
            base: Pair<ExcursionLinkItem, TextConfig>?
        ): List<TextConfig>? {
            // The cases are tried in order, so the else branch is reached only when both arguments
            // are non-null. There the first argument's text gets the street-number label and the
            // second's gets the address-suffix label.
            return when {
                shipping == null && base == null -> null
                // Base is always non-null here because the case above caught the both-null case,
                // so this yields base's text alone.
                shipping == null -> base?.second?.let { listOf(it) }
                base == null -> listOf(shipping.second)
                else -> listOf(
                    CombinedMessage(
                        ResourceText(R.string.checkout_placeholder_street_number),
                        RawText(": "),
                        shipping.second
                    ),
                    CombinedMessage(
                        ResourceText(R.string.checkout_placeholder_adress_suffix),
                        RawText(": "),
                        base.second
                    )
                )
            }
        }

        /**
         * Merges errors like addressLineMessages, but uses zip code and city labels and adds one
         * extra case before the labelled pair.
         */
        fun zipCodeCityMessages(
            shipping: Pair<ExcursionLinkItem, TextConfig>?,
            base: Pair<ExcursionLinkItem, TextConfig>?
        ): List<TextConfig>? {
            return when {
                shipping == null && base == null -> null
                shipping == null -> base?.second?.let { listOf(it) }
                base == null -> listOf(shipping.second)
                // If both items' types are RequiredError or EmptyError, in any mix, one shared
                // zip-code-and-city text replaces the two labelled ones. For example,
                // RequiredError with EmptyError gives that single text. If only one side is
                // required or empty, the else branch labels each side separately.
                listOf(RequiredError, EmptyError).run {
                    this.contains(shipping.first.type) && this.contains(base.first.type)
                } -> listOf(ResourceText(R.string.checkout_error_zip_code_city))
                else -> listOf(
                    CombinedMessage(
                        ResourceText(R.string.checkout_placeholder_zip_code),
                        RawText(": "),
                        shipping.second
                    ),
                    CombinedMessage(
                        ResourceText(R.string.checkout_placeholder_city),
                        RawText(": "),
                        base.second
                    )
                )
            }
        }
    }
}
